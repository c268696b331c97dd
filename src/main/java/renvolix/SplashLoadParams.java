package renvolix;

/**
 * Load parameters of a splash ad: the request id and extras of TokenProvider.
 */
public final class SplashLoadParams extends TokenProvider {
}
