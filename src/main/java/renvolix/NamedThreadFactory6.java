/*
 * Creates threads named threadName with the given daemon flag; kind picks the path.
 */
package renvolix;

import okhttp3.internal.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory6 implements ThreadFactory {
    public final int kind;
    public final String threadName;
    public final boolean daemon;

    @Override
    public final Thread newThread(Runnable runnable) {
        // Kind 1 builds the Thread directly; every other kind builds a new OkHttp factory per call
        // and takes one thread from it.
        switch (kind) {
            case 1:
                Thread thread = new Thread(runnable, threadName);
                thread.setDaemon(daemon);
                return thread;
            default:
                return Util.threadFactory(threadName, daemon).newThread(runnable);
        }
    }

    public NamedThreadFactory6(int kind, String threadName, boolean daemon) {
        this.kind = kind;
        this.threadName = threadName;
        this.daemon = daemon;
    }
}
