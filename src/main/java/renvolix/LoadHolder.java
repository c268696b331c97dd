package renvolix;

/**
 * One pending request of an ad slot (banner, interstitial, splash): the slot tells it that the ad loaded
 * or failed, and finishes it, and each kind hands that on to its own listener.
 */
public abstract class LoadHolder {
    public abstract void onSuccess();

    public abstract void onError(LoadError error);

    public abstract void finish();
}
