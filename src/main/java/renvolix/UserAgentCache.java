package renvolix;

/**
 * Holds the browser-style User-Agent that HttpClientHelper builds once; the class is also its lock.
 */
public final class UserAgentCache {
    public static String userAgent;

    private UserAgentCache() {
    }
}
