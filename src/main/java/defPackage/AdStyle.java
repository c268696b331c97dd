package defPackage;

/**
 * The shape an ad is shown in, as a network adapter's loader reports it.
 */
public enum AdStyle {
    DEFAULT,
    NATIVE,
    INTERSTITIAL,
    BANNER,
    LITE_BANNER,
    BANNER_320X50,
    BANNER_300X250
}
