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

    /** The event SDK's feature switch that EventManager reads (its start time and wake-up signal); nothing turns it on. */
    public static boolean eventsEnabled;

    public FeatureFlags(){}

    public static boolean isEnabled() {
        return eventsEnabled;
    }
}
