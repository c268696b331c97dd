package renvolix;

import java.util.concurrent.LinkedBlockingQueue;

public final class TaskQueue4 extends LinkedBlockingQueue<Runnable> {
    public final int capacity;
    public volatile UtilsThreadPool threadPool;

    public TaskQueue4(int capacity) {
        // up to capacity tasks are queued; beyond it they are refused while the pool can still grow
        this.capacity = capacity;
    }

    /**
     * Unbounded: offerTask always queues.
     */
    public TaskQueue4() {
        this.capacity = Integer.MAX_VALUE;
    }

    /**
     * Below capacity, tasks are queued. At capacity, false is returned while the pool can still
     * add threads, so the executor starts a new thread. Once the pool is at its maximum, tasks are
     * queued without limit.
     */
    public final boolean offerTask(Runnable runnable) {
        if (this.capacity > size()) {
            return super.offer(runnable);
        }
        if (this.threadPool != null && this.threadPool.getPoolSize() < this.threadPool.getMaximumPoolSize()) {
            return false;
        }
        return super.offer(runnable);
    }

    @Override
    public final boolean offer(Runnable runnable) {
        return offerTask(runnable);
    }
}
