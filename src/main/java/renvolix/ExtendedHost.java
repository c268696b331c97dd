package renvolix;

/**
 * Adds one mutable delegate field to TokenProvider and nothing else: the native load listener that
 * BannerAdHolder type 1 hands the native loader's results (a NativeAdListener).
 */
public final class ExtendedHost extends TokenProvider {
    public Object delegate;
}
