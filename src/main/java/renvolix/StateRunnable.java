package renvolix;

public final class StateRunnable implements Runnable {
    public final int action;
    public final AdListenerWrapper listenerWrapper;

    public StateRunnable(AdListenerWrapper adListenerWrapper, int action) {
        this.action = action;
        this.listenerWrapper = adListenerWrapper;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                H5InterstitialAd h5InterstitialAd = (H5InterstitialAd) this.listenerWrapper.target;
                AdShowListener playbackListener = (AdShowListener) h5InterstitialAd.autoMetadata;
                if (playbackListener != null) {
                    playbackListener.onAdClicked();
                    break;
                }
                break;
            case 1:
                H5InterstitialAd h5InterstitialAd2 = (H5InterstitialAd) this.listenerWrapper.target;
                AdShowListener playbackListener2 = (AdShowListener) h5InterstitialAd2.autoMetadata;
                if (playbackListener2 != null) {
                    playbackListener2.onAdClosed();
                    break;
                }
                break;
            default:
                H5InterstitialAd h5InterstitialAd3 = (H5InterstitialAd) this.listenerWrapper.target;
                AdShowListener playbackListener3 = (AdShowListener) h5InterstitialAd3.autoMetadata;
                if (playbackListener3 != null) {
                    playbackListener3.onAdShown();
                    break;
                }
                break;
        }
    }
}
