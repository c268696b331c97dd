package renvolix;

/**
 * Load parameters of a rewarded video ad (BannerAdHolder type 3): the request id and extras of
 * TokenProvider, and the holder that takes the load results.
 */
public final class RewardLoadParams extends TokenProvider {
    public TypedHolder target;
}
