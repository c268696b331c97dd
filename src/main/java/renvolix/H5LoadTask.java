package renvolix;

/**
 * The H5 interstitial's load result, run on the main thread: 0 the H5 switch is off (3007, as the
 * wrapper reports a format's switch), 1 filled, 2 no fill (4001, as load records it).
 */
public final class H5LoadTask implements Runnable {
    public final H5InterstitialAd ad;
    public final int kind;

    public H5LoadTask(H5InterstitialAd ad, int kind) {
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdResultCallback callback = (AdResultCallback) this.ad.store;
        if (callback == null) {
            return;
        }
        switch (this.kind) {
            case 0:
                callback.onAdCallback(NetworkAdHelper.createError("3007", null, null));
                break;
            case 1:
                callback.onAdLoaded();
                break;
            default:
                callback.onAdCallback(NetworkAdHelper.createError("4001", null, null));
                break;
        }
    }
}
