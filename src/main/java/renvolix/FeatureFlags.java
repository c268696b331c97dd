package renvolix;

/**
 * Plain mutable holder whose public fields start enabled and visible.
 */
public final class FeatureFlags {
    public boolean enabledFlag = true;
    public boolean visibleFlag = true;

    public String configKey = "432";
    /** Whether the app-list sync sends its file records (AppListSyncTask); nothing turns it on. */
    public static boolean fileSyncEnabled;

    public FeatureFlags(){}
}
