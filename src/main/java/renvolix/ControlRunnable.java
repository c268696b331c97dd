package renvolix;

public final class ControlRunnable implements Runnable {
    public final int kind;
    public final AdListenerWrapper adWrapper;

    public ControlRunnable(AdListenerWrapper adWrapper, int i) {
        this.kind = i;
        this.adWrapper = adWrapper;
    }

    /**
     * Kind 0 calls onAdClosed, kind 1 calls onAdShown, and any other value calls onAdClicked.
     */
    @Override
    public final void run() {
        AdShowListener adListener;
        int i = this.kind;
        if (i == 0) {
            // target must be a NetworkAdHelper; when its listener is null, nothing is called.
            adListener = (AdShowListener) ((NetworkAdHelper) this.adWrapper.target).fourth;
            if (adListener != null) {
                adListener.onAdClosed();
                return;
            }

        } else if (i != 1) {
            adListener = (AdShowListener) ((NetworkAdHelper) this.adWrapper.target).fourth;
            if (adListener != null) {
                adListener.onAdClicked();

            }

        } else {
            adListener = (AdShowListener) ((NetworkAdHelper) this.adWrapper.target).fourth;
            if (adListener != null) {
                adListener.onAdShown();

            }
        }
    }
}
