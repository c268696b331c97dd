/*
 * Resolvable future backed by a task on a Scheduler. The constructor schedules a
 * MultiCallbackHolder that wraps this future and later completes it through the public set and
 * setException. Delay and ordering queries go to the scheduled handle, and finishing this future
 * in any way cancels that handle.
 */
package renvolix;

import androidx.concurrent.futures.AbstractResolvableFuture;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledResolvableFuture extends AbstractResolvableFuture implements ScheduledFuture {

    public final ScheduledFuture delegate;

    public ScheduledResolvableFuture(Scheduler scheduler) {
        this.delegate = scheduler.schedule(new MultiCallbackHolder(this));
    }


    /** Completes this future from the scheduled task (CallbackTask). */
    @Override
    public final boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public final boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public final void afterDone() {
        // wasInterrupted is true only after cancel(true), so interruption is passed on to the
        // scheduled task; cancelling a task that already ran has no effect.
        delegate.cancel(wasInterrupted());
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        return delegate.compareTo(delayed);
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        return delegate.getDelay(timeUnit);
    }
}
