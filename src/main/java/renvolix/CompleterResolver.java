/*
 * Hands a CallbackToFutureAdapter completer, together with the shared AtomicReference and tag, to
 * one of three static SurfaceRequest methods. The method is chosen by kind: 0, 1, or any other
 * value.
 */
package renvolix;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class CompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final AtomicReference reference;
    public final String tag;

    public CompleterResolver(AtomicReference reference, String tag, int kind) {
        this.kind = kind;
        this.reference = reference;
        this.tag = tag;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.kind) {
            case 0:
                return SurfaceRequest.b(this.reference, this.tag, completer);
            case 1:
                return SurfaceRequest.h(this.reference, this.tag, completer);
            // Any kind other than 0 or 1 ends up here.
            default:
                return SurfaceRequest.c(this.reference, this.tag, completer);
        }
    }
}
