package renvolix;

/**
 * Switch for the WebView data-directory lock logging done while the application attaches.
 */
public final class WebCrashFlags {
    public static boolean enabled;
}
