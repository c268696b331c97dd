package renvolix;

/**
 * Tells an AdLoader2 of a failure: kind 0 its load callback (a failed load), any other kind its
 * show listener (a failed show); a null one is skipped. holder.delegate must be an AdLoader2, or
 * the cast throws.
 */
public final class ListenerNotifier implements Runnable {
    public final int kind;
    public final DelegateHolder holder;
    public final NetworkAdHelper owner;
    public ListenerNotifier(DelegateHolder holder, NetworkAdHelper owner, int kind){
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
    }
    @Override
    public final void run() {
        switch (kind) {
            case 0:
                if (((AdLoader2) holder.delegate).callback != null) {
                    ((AdLoader2) holder.delegate).callback.onAdCallback(owner);
                }
                break;
            default:
                if (((AdLoader2) holder.delegate).listener != null) {
                    ((AdLoader2) holder.delegate).listener.onShowFailed(owner);
                }
                break;
        }
    }
}
