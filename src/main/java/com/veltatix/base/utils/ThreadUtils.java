package com.veltatix.base.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The main thread's handler and the shared thread pools. A pool type is -1 for a single thread,
 * -2 for a cached pool, -4 for the IO pool and -8 for the CPU pool; a positive type is a fixed
 * pool of that many threads. Each type's pool is made once and shared.
 */
public final class ThreadUtils {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static final int TYPE_SINGLE = -1;
    private static final int TYPE_CACHED = -2;
    private static final int TYPE_IO = -4;
    private static final int TYPE_CPU = -8;
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    private static final Map<Integer, ExecutorService> POOLS = new HashMap<>();

    private ThreadUtils() {
    }

    /** Runs the task at once on the main thread, or posts it there from any other thread. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    public static ExecutorService getIoPool() {
        return getPool(TYPE_IO);
    }

    public static synchronized ExecutorService getPool(int type) {
        ExecutorService pool = POOLS.get(type);
        if (pool == null || pool.isShutdown()) {
            switch (type) {
                case TYPE_SINGLE:
                    pool = Executors.newSingleThreadExecutor();
                    break;
                case TYPE_CACHED:
                    pool = Executors.newCachedThreadPool();
                    break;
                case TYPE_IO:
                    pool = Executors.newFixedThreadPool(2 * CPU_COUNT + 1);
                    break;
                case TYPE_CPU:
                    pool = Executors.newFixedThreadPool(CPU_COUNT + 1);
                    break;
                default:
                    pool = Executors.newFixedThreadPool(type);
                    break;
            }
            POOLS.put(type, pool);
        }
        return pool;
    }
}
