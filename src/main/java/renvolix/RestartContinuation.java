/*
 * Holds the state of a suspended RestartHandler.restart call. invokeSuspend stores the resume
 * value and re-enters restart with this object.
 */
package renvolix;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RestartContinuation extends ContinuationImpl {
    public RestartHandler savedHandler;
    public Object result;
    public int label;
    public final RestartHandler handler;

    public RestartContinuation(RestartHandler handler, ContinuationImpl continuation3) {
        super(continuation3);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, so restart continues from label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.handler.restart(this);
    }
}
