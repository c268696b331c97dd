/*
 * Thread factory with two modes chosen by constructor: every thread gets the same fixed name and
 * is made non-daemon, or threads are named "ALOG_SA_" plus a counter from 0.
 */
package renvolix;

import java.io.Serializable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NameOrCounterThreadFactory implements ThreadFactory {
    // 0: fixed thread name, 1: numbered "ALOG_SA_" threads
    public final int kind;
    /**
     * Holds the String name for kind 0 or the AtomicInteger counter for kind 1.
     */
    public final Serializable threadNameOrCounter;

    public NameOrCounterThreadFactory(String threadName) {
        this.kind = 0;
        this.threadNameOrCounter = threadName;
    }

    public NameOrCounterThreadFactory() {
        this.kind = 1;
        this.threadNameOrCounter = new AtomicInteger(0);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0: {
                Thread thread = new Thread(runnable, (String) threadNameOrCounter);
                thread.setDaemon(false);
                return thread;
            }

            default:
                // getAndIncrement gives each thread a distinct number (ALOG_SA_0, ALOG_SA_1, ...)
                // even when called concurrently; daemon status is inherited from the creating
                // thread.
                return new Thread(null, runnable, "ALOG_SA_" + ((AtomicInteger) threadNameOrCounter).getAndIncrement());
        }
    }
}
