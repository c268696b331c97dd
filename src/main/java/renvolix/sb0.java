/*
 * Continuation base that keeps its coroutine context and caches an intercepted form of itself.
 * intercepted asks the context's tb0.b element, cast to ub0, to wrap this object once and then
 * reuses the result. releaseIntercepted returns a real wrapper to that interceptor and then sets
 * the cache to y70.c.
 */
package renvolix;

import kotlin.coroutines.Continuation;

public abstract class sb0 extends pl {
    private transient Continuation<Object> intercepted;
    private final oc0 _context;

    public sb0(Continuation continuation) {
        // Inherits the context of the given continuation, or null when there is none.
        this(continuation != null ? continuation.getContext() : null, continuation);
    }

    public sb0(oc0 context, Continuation continuation) {
        super(continuation);
        this._context = context;
    }

    @Override
    public oc0 getContext() {
        oc0 context = this._context;
        // getClass throws NullPointerException on a null context, so a missing context fails here
        // rather than later.
        context.getClass();
        return context;
    }

    public final Continuation<Object> intercepted() {
        Continuation continuation = this.intercepted;
        if (continuation == null) {
            oc0 context = getContext();
            ub0 interceptor = (ub0) context.get(tb0.b);
            // With no interceptor, or one that returns null, this object caches itself.
            if (interceptor == null || (continuation = interceptor.interceptContinuation(this)) == null) {
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (!(continuation == null || continuation == this)) {
            oc0.a element = getContext().get(tb0.b);
            element.getClass();
            ((ub0) element).releaseInterceptedContinuation(continuation);
        }
        // The cache becomes y70.c in every case, so a later intercepted call returns y70.c rather
        // than intercepting again.
        this.intercepted = y70.c;
    }
}
