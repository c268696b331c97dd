/*
 * Thread factory that wraps each submitted runnable in a TaskRunnable10, runs it on a
 * FactoryThread, and numbers every thread it creates under a glide- name prefix.
 */
package renvolix;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Named thread factory that identifies the thread context. */
public final class GlideThreadFactory implements ThreadFactory
{
    public final NamedThreadFactory3 config;
    public final String name;
    public final LogTag policy;
    public final boolean daemon;
    /**
     * This counter is atomic, so concurrent newThread calls still get distinct numbers.
     */
    public final AtomicInteger threadCount = new AtomicInteger();


    public GlideThreadFactory( NamedThreadFactory3 config, String name, boolean daemon )
    {
        this.config = config;
        this.name = name;
        this.policy = Constants.SHARED_FACTORY;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread( Runnable runnable )
    {
        TaskRunnable10 task = new TaskRunnable10( this, false, runnable, 16 );
        Thread createdThread = new FactoryThread( task );
        // Numbers start at 0, so a factory named disk-cache names its threads
        // glide-disk-cache-thread-0, then glide-disk-cache-thread-1, and so on.
        createdThread.setName( "glide-" + name + "-thread-" + threadCount.getAndIncrement() );
        return createdThread;
    }
}
