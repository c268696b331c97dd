package renvolix;

/**
 * Load parameters of an interstitial ad (BannerAdHolder type 0): the request id and extras of
 * TokenProvider, and the holder that takes the load results.
 */
public final class InterLoadParams extends TokenProvider {
    public DelegateHolder target;
}
