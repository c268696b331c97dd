package renvolix;

import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

public class AnalyticsLogger {
    private static final String TAG = StringDecoder.decode("");
    public static final boolean DEBUG = BuildConfig.DEBUG;
    private static org.zenlatec.analytics.AnalyticsLogger tracker = org.zenlatec.analytics.AnalyticsLogger.getLogger(StringDecoder.decode(""));

    public static void logEvent(int i, Bundle bundle) {
        org.zenlatec.analytics.AnalyticsLogger eventTracker = tracker;
        if (eventTracker != null) {
            eventTracker.logEvent(i, bundle);
        }
    }
}
