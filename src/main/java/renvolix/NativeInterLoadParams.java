package renvolix;

/**
 * Load parameters of a native interstitial or H5 ad: the request id and extras of TokenProvider,
 * which the adapter hands on in its own request.
 */
public final class NativeInterLoadParams extends TokenProvider {
}
