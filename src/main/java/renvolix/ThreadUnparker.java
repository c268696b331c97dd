package renvolix;

import java.util.concurrent.locks.LockSupport;

/**
 * Coroutine whose completion wakes the stored thread through LockSupport.unpark.
 */
public final class ThreadUnparker extends kotlinx.coroutines.AbstractCoroutine<Object> {
    public final Thread thread;
    public final kotlinx.coroutines.EventLoop resultHolder;

    public ThreadUnparker(kotlin.coroutines.CoroutineContext coroutineContext, Thread thread, kotlinx.coroutines.EventLoop eventLoop) {
        super(coroutineContext, true, true);
        this.thread = thread;
        this.resultHolder = eventLoop;
    }

    @Override
    public final void afterCompletion(Object obj) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.thread;
        // When completion runs on the stored thread itself, that thread is running and not parked,
        // so no unpark is needed.
        if (!StringUtils3.equals(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
