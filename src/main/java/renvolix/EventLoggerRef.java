package renvolix;

import com.garrilia.story.base.common.AppConfig;

/**
 * Holds one channel config, created once when the class loads.
 */
public abstract class EventLoggerRef {
    public static final org.zenlatec.analytics.AnalyticsLogger TAG;

    static {
        // Initialises AppConfig before the logger is created
        AppConfig config = AppConfig.INSTANCE;
        TAG = org.zenlatec.analytics.AnalyticsLogger.getLogger("NovaSDK");
    }
}
