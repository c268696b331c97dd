package renvolix;

/**
 * Load parameters of a splash ad (BannerAdHolder type 4): the request id and extras of TokenProvider,
 * and the ad's handler that takes the load results (its RequestHandler; built file, so an Object).
 */
public final class SplashLoadParams extends TokenProvider {
    public Object target;
}
