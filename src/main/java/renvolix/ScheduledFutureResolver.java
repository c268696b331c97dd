/*
 * Resolver for CallbackToFutureAdapter that captures a source future, a scheduler, a payload, a
 * flag and a timeout, and once given a completer passes them all to Futures.a, returning its
 * result as the resolver's tag.
 */
package renvolix;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledFutureResolver implements CallbackToFutureAdapter.Resolver {
    public final PendingFuture source;
    public final ScheduledExecutorService scheduler;
    public final Object payload;
    public final boolean flag;
    public final long timeoutMillis;

    /**
     * The timeout is the first parameter here but goes last in the Futures.a call.
     */
    public ScheduledFutureResolver(long timeoutMillis, ScheduledExecutorService scheduler, Object payload, boolean flag, PendingFuture source) {
        this.source = source;
        this.scheduler = scheduler;
        this.payload = payload;
        this.flag = flag;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.a(source, scheduler, payload, flag, timeoutMillis, completer);
    }
}
