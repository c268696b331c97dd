package renvolix;

/**
 * The name that the app's own SDK puts before its files, preferences and keys (the event counters,
 * the serial-number keys, the main preferences, the report settings), so that they stay apart from
 * another app's: the application's package name, read from AppHolder once it holds the application.
 */
public final class SdkEnv {
    public static String getKeyPrefix() {
        return AppHolder.getContext().getPackageName();
    }

    /**
     * The key that the report settings mix into their names: the same package name.
     */
    public static String getAppKey() {
        return getKeyPrefix();
    }
}
