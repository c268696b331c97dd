/*
 * Runs one of three failure reactions chosen by kind. Kind 0 cancels a ScheduledFuture, kind 1
 * passes the cause to a ParamFunction, and any other kind disposes a DisposableResource. toString
 * gives a matching label for each kind.
 */
package renvolix;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandler implements ErrorListener {
    /**
     * Decides how handle is cast. If kind does not match the handle's real type, onFailure and
     * toString throw ClassCastException.
     */
    public final int kind;
    public final Object handle;

    public CancelHandler(Object handle, int kind) {
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public final void onFailure(Throwable cause) {
        switch (kind) {
            // cancel(false) lets a task that is already running finish rather than interrupting
            // it.
            case 0:
                ((ScheduledFuture) handle).cancel(false);
                return;
            case 1:
                ((ParamFunction) handle).invoke(cause);
                return;
            default:
                ((DisposableResource) handle).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) handle) + "]";
            case 1:
                return "CancelHandler.UserSupplied[" + ((ParamFunction) handle).getClass().getSimpleName()
                        + "@" + kotlinx.coroutines.DebugStringsKt.getHexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + ((DisposableResource) handle) + "]";
        }
    }
}
