/*
 * Thread factory whose naming depends on kind. With kind 0, nameSource is an AtomicInteger and
 * each thread is a daemon named "cloud_-" plus the next count, starting at 1. With any other kind,
 * nameSource is the name String used as given, and the daemon status comes from the creating
 * thread. A nameSource of the wrong type makes the cast fail.
 */
package renvolix;

import java.io.Serializable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory5 implements ThreadFactory {

    public final int kind;
    public final Serializable nameSource;

    public NamedThreadFactory5(Serializable source, int i) {
        this.kind = i;
        this.nameSource = source;
    }

    @Override
    public final Thread newThread(Runnable worker) {
        switch (kind) {
            case 0: {
                AtomicInteger counter = (AtomicInteger) this.nameSource;
                Thread thread = new Thread(worker, "cloud_-" + counter.incrementAndGet());
                thread.setDaemon(true);
                return thread;
            }
            default: {
                return new Thread(worker, (String) this.nameSource);
            }
        }
    }
}
