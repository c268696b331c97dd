package renvolix;

public final class RestartContinuation extends Continuation3 {
    public RestartHandler savedHandler;
    public Object result;
    public int label;
    public final RestartHandler handler;

    public RestartContinuation(RestartHandler handler, Continuation3 continuation3) {
        super(continuation3);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the usual coroutine resume marker, before re-entering
        // restart with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.handler.restart(this);
    }
}
