/*
 * Attaches a CallbackToFutureAdapter completer to the given future, and mode picks which Futures
 * helper does the linking.
 */
package renvolix;

import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FutureResolver implements CallbackToFutureAdapter.Resolver {
    public final int mode;
    public final x32 future;

    public FutureResolver(int mode, x32 future) {
        this.mode = mode;
        this.future = future;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(final CallbackToFutureAdapter.Completer it) {
        // Only 0 selects f; every other mode value, negatives included, selects c.
        switch (this.mode) {
            case 0:
                return Futures.f(this.future, it);
            default:
                return Futures.c(this.future, it);
        }
    }
}
