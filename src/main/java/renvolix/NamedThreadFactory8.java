/*
 * Thread factory naming threads prefix-pool-N-thread-M, where N counts factories created in the
 * process from 1 and M is this object's own AtomicLong, starting at 0 and rising per thread. The
 * second factory named "io" first makes "io-pool-2-thread-0". Each thread is a non-daemon
 * DynamiteThread with priority 5 and an UncaughtLogger.
 */
package renvolix;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory8 extends AtomicLong implements ThreadFactory {
    private static final long serialVersionUID = -9209200509960368598L;
    public static final AtomicInteger poolCount = new AtomicInteger(1);
    public final String namePrefix;
    public final int priority;

    public NamedThreadFactory8(final String name) {
        this.namePrefix = name + "-pool-" + NamedThreadFactory8.poolCount.getAndIncrement() + "-thread-";
        this.priority = 5;
    }

    @Override
    public Thread newThread(final Runnable r) {
        final Thread thread = new DynamiteThread(r, this.namePrefix + this.getAndIncrement());
        thread.setDaemon(false);
        thread.setUncaughtExceptionHandler(new UncaughtLogger());
        thread.setPriority(this.priority);
        return thread;
    }
}
