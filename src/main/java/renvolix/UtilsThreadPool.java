/*
 * A ThreadPoolExecutor built by create from a preset code, with a TaskQueue4 that receives a
 * back-reference to its pool. execute increments pendingCount and afterExecute decrements it, so
 * the count tracks tasks that were accepted but have not yet finished. A task rejected by the
 * executor is handed to the queue through offerTask. close shuts the pool down and blocks until it
 * terminates, which lets the pool be used in try-with-resources.
 */
package renvolix;

import android.util.Log;

import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class UtilsThreadPool extends ThreadPoolExecutor implements AutoCloseable {
    public final TaskQueue4 taskQueue;
    public final AtomicInteger pendingCount = new AtomicInteger();

    public UtilsThreadPool(int n, int m, long l, TimeUnit timeUnit, TaskQueue4 queue, NamedThreadFactory8 factory) {
        super(n, m, l, timeUnit, queue, factory);
        // The queue receives its back-reference only after the superclass constructor has run.
        queue.threadPool = this;
        this.taskQueue = queue;
    }

    // -1: single, -2: cached, -4: io, -8: cpu, any other value: fixed pool of that size
    public static UtilsThreadPool create(int n) {
        if (n == -1) {
            TaskQueue4 queue1 = new TaskQueue4();
            return new UtilsThreadPool(
                    1, 1,
                    0L, TimeUnit.MILLISECONDS,
                    queue1,
                    new NamedThreadFactory8("single"));
        }
        if (n == -2) {
            // No core threads and up to 128 in total. Idle threads end after 60 seconds.
            TaskQueue4 queue2 = new TaskQueue4(0);
            return new UtilsThreadPool(
                    0, 128,
                    60L, TimeUnit.SECONDS,
                    queue2,
                    new NamedThreadFactory8("cached"));
        }
        if (n == -4) {
            // Twice the CPU count plus one threads, used for both core and maximum, so 4 CPUs give
            // 9 threads.
            int size1 = CpuCount.CPU_COUNT * 2 + 1;
            TaskQueue4 queue3 = new TaskQueue4();
            return new UtilsThreadPool(
                    size1, size1,
                    30L, TimeUnit.SECONDS,
                    queue3,
                    new NamedThreadFactory8("io"));
        }
        if (n == -8) {
            // With 4 CPUs the pool has 5 core threads and at most 9. Threads above the core count
            // end after 30 seconds idle.
            int size2 = CpuCount.CPU_COUNT;
            TaskQueue4 queue3 = new TaskQueue4(0);
            return new UtilsThreadPool(
                    size2 + 1, size2 * 2 + 1,
                    30L, TimeUnit.SECONDS,
                    queue3,
                    new NamedThreadFactory8("cpu"));
        }
        TaskQueue4 queue4 = new TaskQueue4();
        return new UtilsThreadPool(
                n, n,
                0L, TimeUnit.MILLISECONDS,
                queue4,
                new NamedThreadFactory8(("fixed" + '(') + n + ')'));
    }

    @Override
    public final void afterExecute(Runnable r, Throwable t) {
        pendingCount.decrementAndGet();
        super.afterExecute(r, t);
    }

    @Override
    public final void close() {
        if (this.equals(ForkJoinPool.commonPool())) {
            return;
        }
        if (!isTerminated()) {
            shutdown();
            boolean flag = false;
            boolean flag2 = false;
            // Waits in day-long slices until the pool terminates. The first interrupt triggers
            // shutdownNow, and the thread's interrupt status is restored afterwards so callers
            // still see it.
            while (!flag) {
                try {
                    flag = awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!flag2) {
                        shutdownNow();
                        flag2 = true;
                    }
                }
            }
            if (flag2) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void execute(Runnable r) {
        // Once the pool is shut down, tasks are dropped without being counted or run.
        if (isShutdown()) {
            return;
        }
        pendingCount.incrementAndGet();
        try {
            super.execute(r);
        } catch (RejectedExecutionException e) {
            Log.e("ThreadUtils", "This will not happen!");
            taskQueue.offerTask(r);
        } catch (Throwable t) {
            this.pendingCount.decrementAndGet();
        }
    }
}
