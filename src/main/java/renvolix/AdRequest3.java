package renvolix;

/**
 * Load parameters of a banner ad (BannerAdHolder's default type): the request id and extras of
 * TokenProvider, and the banner view's event handler that takes the load results.
 */
public final class AdRequest3 extends TokenProvider {
    public AdEventHandler target;
}
