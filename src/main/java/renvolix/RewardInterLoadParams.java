package renvolix;

/**
 * Load parameters of a rewarded interstitial ad (BannerAdHolder type 2): the request id and extras
 * of TokenProvider, and the holder that takes the load results.
 */
public final class RewardInterLoadParams extends TokenProvider {
    public MultiCallbackHolder target;
}
