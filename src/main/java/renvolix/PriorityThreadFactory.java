/*
 * Creates named threads that set their own priority as they begin running. The priority call
 * applies to the calling thread, so it must run inside the new thread, not in newThread.
 */
package renvolix;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class PriorityThreadFactory implements ThreadFactory {
    private final AtomicInteger counter = new AtomicInteger();
    private final String prefix;
    private final int priority;

    public PriorityThreadFactory(String str, int i) {
        prefix = str;
        priority = i;
    }

    @Override
    public Thread newThread(final Runnable r) {
        // Names run prefix-0, prefix-1 and so on, from one counter per factory.
        return new Thread(r, prefix + "-" + counter.getAndIncrement()) {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        };
    }
}
