/*
 * Runs one ad event on the AdLoader2 held in a DelegateHolder, with type choosing which one: 0
 * calls callback.onAdLoaded, while 1, 2 and any other value call onAdShown, onAdClicked and
 * onAdClosed on listener.
 */
package renvolix;

public final class AdCallbackRunnable implements Runnable {
    public final DelegateHolder holder;
    public final int type;

    /**
     * The one-argument form fixes type 0, so the task reports a load.
     */
    public AdCallbackRunnable(DelegateHolder holder) {
        this.holder = holder;
        this.type = 0;
    }
    public AdCallbackRunnable(DelegateHolder holder, AdCacheEntry entry, int type) {
        this.type = type;
        this.holder = holder;
    }
    @Override
    public final void run() {
        // The holder's delegate is read and cast when the task runs, not when it is built, so it
        // must be an AdLoader2 by then. A null callback or listener skips the event.
        switch (type) {
            case 0: {
                if (((AdLoader2) holder.delegate).callback != null) {
                    ((AdLoader2) holder.delegate).callback.onAdLoaded();
                }
                break;
            }
            case 1: {
                if (((AdLoader2) holder.delegate).listener != null) {
                    ((AdLoader2) holder.delegate).listener.onAdShown();
                }
                break;
            }
            case 2: {
                if (((AdLoader2) holder.delegate).listener != null) {
                    ((AdLoader2) holder.delegate).listener.onAdClicked();
                }
                break;
            }
            default: {
                if (((AdLoader2) holder.delegate).listener != null) {
                    ((AdLoader2) holder.delegate).listener.onAdClosed();
                }
                break;
            }
        }
    }
}
