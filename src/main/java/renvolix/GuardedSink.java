/*
 * Wraps a sink so that only the first close has an effect. That close flags the shared
 * BindingHolder under the SyncLock, closes the wrapped sink, then commits the holder. Any later
 * close returns at once.
 */
package renvolix;

import java.io.IOException;

import okio.ForwardingSink;
import okio.Sink;

public final class GuardedSink extends ForwardingSink {
    public final SyncLock lock;
    public final BindingHolder state;

    public GuardedSink(SyncLock lock, BindingHolder bindingHolder, Sink source) {
        super(source);
        this.lock = lock;
        this.state = bindingHolder;
    }

    @Override // okio.ForwardingSink, okio.Sink, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        SyncLock syncLock = this.lock;
        BindingHolder bindingHolder = this.state;
        // The check and the set happen together under the lock, so two racing closes cannot both
        // go on.
        synchronized (syncLock) {
            if (!bindingHolder.closed) {
                bindingHolder.closed = true;
            } else {
                return;
            }
        }
        // Runs outside the lock. If this throws, commit is skipped, and because closed is already
        // true a retry returns without trying again.
        super.close();
        ((ConfigHolder2) this.state.holder).commit();
    }
}
