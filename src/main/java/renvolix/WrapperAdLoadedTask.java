package renvolix;

/**
 * BaseWrapperAd.onAdLoaded's main-thread notice (the role of CallbackDispatchRunnable 12, written
 * under its own name): the ad's listener hears that its unit loaded (removeKey(adUnitId)), as a
 * failure reaches it with the error (TaskRunnable9 kind 14).
 */
public final class WrapperAdLoadedTask implements Runnable {
    public final BaseWrapperAd ad;

    public WrapperAdLoadedTask(BaseWrapperAd ad) {
        this.ad = ad;
    }

    @Override
    public void run() {
        ValueStore listener = ad.listener;
        if (listener != null) {
            listener.removeKey(ad.adUnitId);
        }
    }
}
