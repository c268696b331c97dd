/*
 * Receives two native ad callbacks: ready, with its helper, and loaded.
 */
package renvolix;

public interface NativeAdListener {
    void onAdReady(NetworkAdHelper nativeAdHelper);

    void onNativeAdLoaded();
}
