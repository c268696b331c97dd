package renvolix;

/**
 * The load result of a Nova ad: loaded, or the error that ended the load.
 */
public interface AdResultCallback {

    void onAdLoaded();

    void onAdCallback(NetworkAdHelper error);
}
