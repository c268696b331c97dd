/*
 * Calls dispatch on its owner when run; type 0 does so directly, and any other type first sets the
 * owner's cancelled flag.
 */
package renvolix;

public final class RunnableDispatcher implements Runnable {

    public final int type;
    public final DispatchOwner dispatchOwner;

    public RunnableDispatcher(DispatchOwner dispatchOwner, int i) {
        this.type = i;
        this.dispatchOwner = dispatchOwner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.dispatchOwner.dispatch();
                return;
            default:
                // Set before dispatching so that call sees the cancellation.
                this.dispatchOwner.cancelled = true;
                this.dispatchOwner.dispatch();
                return;
        }
    }
}
