package renvolix;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cancels the Task3 continuations that hold its token (Task3.continueWith's token form):
 * UpdateManager keeps one for its delayed clean-up and cancels it when it schedules a newer one.
 */
public final class CancellationTokenSource {
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    public void cancel() {
        cancelled.set(true);
    }

    /** The token that continuations check; this source answers for it. */
    public CancellationTokenSource getToken() {
        return this;
    }

    public boolean isCancellationRequested() {
        return cancelled.get();
    }
}
