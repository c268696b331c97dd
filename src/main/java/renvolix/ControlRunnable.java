package renvolix;

public final class ControlRunnable implements Runnable {
    public final int kind;
    public final AdListenerWrapper adWrapper;

    public ControlRunnable(AdListenerWrapper adWrapper, int i) {
        this.kind = i;
        this.adWrapper = adWrapper;
    }

    /**
     * Kind 0 calls onStart, kind 1 calls onComplete, and any other value calls onStop.
     */
    @Override
    public final void run() {
        PlaybackListener adListener;
        int i = this.kind;
        if (i == 0) {
            // target must be a NetworkAdHelper; when its holder is null, nothing is called.
            adListener = (PlaybackListener) ((NetworkAdHelper) this.adWrapper.target).holder;
            if (adListener != null) {
                adListener.onStart();
                return;
            }

        } else if (i != 1) {
            adListener = (PlaybackListener) ((NetworkAdHelper) this.adWrapper.target).holder;
            if (adListener != null) {
                adListener.onStop();

            }

        } else {
            adListener = (PlaybackListener) ((NetworkAdHelper) this.adWrapper.target).holder;
            if (adListener != null) {
                adListener.onComplete();

            }
        }
    }
}
