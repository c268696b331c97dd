/*
 * Runnable that delivers one NetworkAdHelper to a RewardVideoAdWrapper held as owner.target: kind
 * 0 passes it to the wrapper's callback through onAdCallback, and any other kind passes it to the
 * wrapper's listener through onShowFailed. Either call is skipped when the matching field is null.
 */
package renvolix;

public final class DispatchRunnable15 implements Runnable {
    public final NetworkAdHelper item;
    public final MultiCallbackHolder owner;
    public final int kind;

    public DispatchRunnable15(MultiCallbackHolder readerWrapper, NetworkAdHelper item, int kind) {
        this.kind = kind;
        this.owner = readerWrapper;
        this.item = item;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MultiCallbackHolder readerWrapper = this.owner;
                NetworkAdHelper item = this.item;
                // The cast requires target to be a RewardVideoAdWrapper; any other type throws
                // ClassCastException when run.
                if (((RewardVideoAdWrapper) readerWrapper.target).callback != null) {
                    ((RewardVideoAdWrapper) readerWrapper.target).callback.onAdCallback(item);
                }
                break;
            }
            default: {
                MultiCallbackHolder readerWrapper = this.owner;
                NetworkAdHelper item = this.item;
                if (((RewardVideoAdWrapper) readerWrapper.target).listener != null) {
                    ((RewardVideoAdWrapper) readerWrapper.target).listener.onShowFailed(item);
                    break;
                }
                break;
            }
        }
    }
}
