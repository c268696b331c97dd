package renvolix;

import android.os.Bundle;

import com.garrilia.story.android.StringDecoder;

public class AnalyticsLogger {
    private static final String TAG = StringDecoder.decode("");
    public static final boolean DEBUG = BuildConfig.DEBUG;
    private static EventTracker tracker = org.zenlatec.analytics.a.a(StringDecoder.decode(""));

    public static void logEvent(int i, Bundle bundle) {
        EventTracker eventTracker = tracker;
        if (eventTracker != null) {
            eventTracker.logEvent(i, bundle);
        }
    }
}
