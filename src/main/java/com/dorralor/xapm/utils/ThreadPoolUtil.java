package com.dorralor.xapm.utils;

import com.garrilia.story.android.StringDecoder;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThreadPoolUtil {
    public static volatile ThreadPoolUtil instance = null;
    public final ThreadFactory threadFactory;
    public final AtomicInteger threadCounter;

    public static final Companion Companion = new Companion();

    public final ExecutorService executor;
    public final ScheduledExecutorService scheduledExecutor;
    public static final class Companion {
        public Companion() {
        }

        public final ThreadPoolUtil getInstance() {
            if (instance == null) {
                synchronized (ThreadPoolUtil.class) {
                    if (instance == null) {
                        instance = new ThreadPoolUtil();
                    }
                }
            }
            return instance;
        }
    }

    public ThreadPoolUtil() {
        threadFactory = new ThreadFactory() {
            @Override
            public final Thread newThread(Runnable r) {
                return new Thread(r, StringDecoder.decode("") + ThreadPoolUtil.this.threadCounter.getAndIncrement());
            }
        };

        this.threadCounter = new AtomicInteger(0);
        int CPU_COUNT = Runtime.getRuntime().availableProcessors();
        int CORE_POOL_SIZE = CPU_COUNT > 3 ? 3 : CPU_COUNT;
        this.executor = (new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE, 5L, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(200), this.threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy()));
        this.scheduledExecutor = new ScheduledThreadPoolExecutor(CORE_POOL_SIZE, this.threadFactory);
    }

    public final ScheduledFuture<?> execute(Runnable task, long delay) {
        ScheduledExecutorService scheduled = this.scheduledExecutor;
        return scheduled != null ? scheduled.schedule(task, delay, TimeUnit.MILLISECONDS) : null;
    }

    public final void execute(Runnable task) {
        ExecutorService executorService = this.executor;
        if (executorService == null) {
            return;
        } else {
            executorService.execute(task);
        }
    }
}
