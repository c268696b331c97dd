package com.selnovel.mobileads.common.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.garrilia.story.android.StringResolver;

public class HandlerManager {

    /**
     * MainHandler.
     */
    public static Handler mHandler = new Handler(Looper.getMainLooper());

    public static Handler mWorkerHandler;

    public static HandlerThread mWorkerHandlerThread = new HandlerThread(StringResolver.resolve(""));

    public static Handler mCallbackHandler;

    public static HandlerThread mCallbackHandlerThread = new HandlerThread(StringResolver.resolve(""));

    public static void add2WorkerQueue(Runnable runnable) {
        if (mWorkerHandler == null) {
            mWorkerHandler = new Handler(mWorkerHandlerThread.getLooper());
        }
        mWorkerHandler.post(runnable);
    }


    /**
     * Runs the runnable directly on the main thread, otherwise posts it to the callback thread.
     *
     * @param runnable message
     */
    public static void postMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            if (mCallbackHandler == null) {
                mCallbackHandler = new Handler(mCallbackHandlerThread.getLooper());
            }
            mCallbackHandler.post(runnable);
        }
    }


    public static void postMainThreadDelay(Runnable runnable, long delay) {
        mHandler.postDelayed(runnable, delay);
    }

    /**
     * Runs the runnable on the main thread, directly if already there.
     *
     * @param runnable the task.
     */
    public static void postOnMainUI(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mHandler.post(runnable);
        }
    }

    /**
     * Starts the worker and callback threads.
     */
    public static void runBackgroundThread() {
        mWorkerHandlerThread.start();
        mCallbackHandlerThread.start();
    }

}
