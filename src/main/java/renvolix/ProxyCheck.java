package renvolix;

/**
 * Whether this process has already looked for the user-installed CA certificates of traffic
 * inspection tools; the scan runs once per process.
 */
public final class ProxyCheck {
    public static boolean performed;

    private ProxyCheck() {
    }
}
