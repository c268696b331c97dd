/*
 * Passes a failure on to a listener. It reads the owner's current state through
 * BaseDeferred.stateUpdater, keeps a FailureState as it is, unwraps any other value with
 * Failure.unwrapValue, and delivers the result together with the owner. It never reports itself
 * cancelled.
 */
package renvolix;

public final class SafeCallback extends AbstractCallback {
    public final BaseDeferred owner;
    public final Listener2 callback;

    public SafeCallback(BaseDeferred owner, Listener2 callback) {
        super();
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        BaseDeferred owner = this.owner;
        Object state = BaseDeferred.stateUpdater.get(owner);
        Object result = state instanceof FailureState ? state : Failure.unwrapValue(state);
        this.callback.deliver(owner, result);
    }
}
