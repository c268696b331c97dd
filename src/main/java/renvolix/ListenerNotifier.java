package renvolix;

/**
 * kind 0 notifies showListener, and any other kind notifies loadListener; a null listener is
 * skipped. holder.delegate must be an AdLoader2, or the cast throws.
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
                if (((AdLoader2) holder.delegate).showListener != null) {
                    ((AdLoader2) holder.delegate).showListener.onEvent(owner);
                }
                break;
            default:
                if (((AdLoader2) holder.delegate).loadListener != null) {
                    ((AdLoader2) holder.delegate).loadListener.onEvent(owner);
                }
                break;
        }
    }
}
