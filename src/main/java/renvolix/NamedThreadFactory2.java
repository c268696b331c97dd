/*
 * Creates threads from the platform default factory, named like "prefix Thread #0" and numbered
 * from zero in creation order. Each runnable is wrapped in a TaskRunnable9 that also receives this
 * factory, so the wrapper can reach the priority and StrictMode policy stored here.
 */
package renvolix;

import android.os.StrictMode;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 implements ThreadFactory {
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy policy;
    /**
     * Atomic, so concurrent newThread calls never get the same number.
     */
    public final AtomicLong threadCount = new AtomicLong();

    public NamedThreadFactory2(String str, int i, StrictMode.ThreadPolicy threadPolicy) {
        namePrefix = str;
        priority = i;
        policy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread newThread = DEFAULT_FACTORY.newThread(new TaskRunnable9(25, this, runnable));
        newThread.setName(namePrefix + " Thread #" + threadCount.getAndIncrement());
        return newThread;
    }
}
