package renvolix;

import java.util.concurrent.locks.LockSupport;

public final class ThreadUnparker extends r0 {
    public final Thread thread;
    public final ty0 resultHolder;

    public ThreadUnparker(oc coroutineContext, Thread thread, ty0 eventLoop) {
        super(coroutineContext, true);
        this.thread = thread;
        this.resultHolder = eventLoop;
    }

    @Override
    public final void l(Object obj) {
        Thread currentThread = Thread.currentThread();
        Thread thread = this.thread;
        // A thread never needs to unpark itself. Only a completion on another thread wakes the
        // waiting one.
        if (!StringUtils3.equals(currentThread, thread)) {
            LockSupport.unpark(thread);
        }
    }
}
