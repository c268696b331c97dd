/*
 * Creates WorkerThread2 threads named thread-pool-0, thread-pool-1 and so on; the atomic counter
 * gives concurrent callers distinct numbers, and the priority field is fixed at 10.
 */
package renvolix;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory4 implements ThreadFactory {

    public final String namePrefix;
    public final int priority;
    public final AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory4() {
        namePrefix = "thread-pool";
        priority = 10;
    }

    @Override
    public final Thread newThread(Runnable r) {
        return new WorkerThread2(this, r, namePrefix + "-" + threadCount.getAndIncrement());
    }
}
