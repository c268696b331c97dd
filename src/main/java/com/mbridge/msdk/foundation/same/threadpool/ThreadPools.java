package com.mbridge.msdk.foundation.same.threadpool;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garrilia.story.android.StringDecoder;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {
    public static ThreadPoolExecutor defaultPool;

    private static ThreadPoolExecutor singlePool;
    private static Handler mainHandler;
    private static ThreadPoolExecutor cachedPool;

    public static ThreadPoolExecutor getDefaultPool() {
        if (defaultPool == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = Executors.defaultThreadFactory().newThread(r);
                    t.setName(StringDecoder.decode(""));
                    return t;
                }
            };
            defaultPool = new ThreadPoolExecutor(5, 10, 15L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(60), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
        }

        return defaultPool;
    }

    public static ThreadPoolExecutor getCachedPool() {
        if (cachedPool == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = Executors.defaultThreadFactory().newThread(r);
                    t.setName(StringDecoder.decode(""));
                    return t;
                }
            };
            cachedPool = new ThreadPoolExecutor(5, 10, 5L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(60), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
        }

        return cachedPool;
    }

    public static ThreadPoolExecutor getSinglePool() {
        if (singlePool == null) {
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = Executors.defaultThreadFactory().newThread(r);
                    t.setName(StringDecoder.decode(""));
                    return t;
                }
            };
            singlePool = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(1), threadFactory, new ThreadPoolExecutor.DiscardPolicy());
        }
        return singlePool;
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new ThreadPools.MainHandler();
        }

        return mainHandler;
    }

    private static final class MainHandler extends Handler {
        public MainHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }
}
