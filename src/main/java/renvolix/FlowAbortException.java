/*
 * Cancellation signal that ends a flow early while carrying a value; stack trace capture is
 * skipped.
 */
package renvolix;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Object value;
    public FlowAbortException(Object value) {
        super("Flow was aborted, no more elements needed");
        this.value = value;
    }

    @Override
    public final Throwable fillInStackTrace() {
        // An empty trace keeps throwing cheap, because no stack walk happens on each construction.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
