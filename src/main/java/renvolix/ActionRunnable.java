package renvolix;

/**
 * The shown splash ad's events (ResourceHelper 16: trackStart, trackStop, onCountdownStart) handed to
 * the show listener of the handler's SplashWrapperAd: action 0 its click, 1 its close, any other value
 * its impression. With no listener nothing is called.
 */
public final class ActionRunnable implements Runnable {

    public final RequestHandler host;
    public final int action;

    public ActionRunnable(RequestHandler host, AdCacheEntry mAdSlot, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                AdShowListener playbackListener = host.client.listener;
                if (playbackListener != null) {
                    playbackListener.onAdClicked();
                }
                break;
            case 1:
                AdShowListener playbackListener2 = host.client.listener;
                if (playbackListener2 != null) {
                    playbackListener2.onAdClosed();
                }
                break;
            default:
                AdShowListener playbackListener3 = host.client.listener;
                if (playbackListener3 != null) {
                    playbackListener3.onAdShown();
                }
                break;
        }
    }
}
