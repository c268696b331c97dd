package renvolix;

/**
 * The native ads' default load options (AdManager.loadWithCallBack makes them beside the lifecycle
 * registration, as InterstitialAdManager.loadBackupH5 makes the interstitials' with
 * ObjectHolder2(11).createDelegate()): a real load (DeepLinkInfo's LOAD_REAL, the label that
 * NativeAdLoader and BaseWrapperLoader read), not muted.
 */
public final class NativeAdInitializer {
    public final MultiCallback init() {
        return new MultiCallback(new DeepLinkInfo());
    }
}
