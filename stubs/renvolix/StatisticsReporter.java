// Stand-in for the analytics reporter that the app's statistics functions (CommonStatistick.kt) send every
// event through (a reporting service, not rebuilt): offline, it logs the event id and its parameters.
package renvolix;

import android.os.Bundle;
import android.util.Log;

public final class StatisticsReporter {
    private static final String TAG = "Statistics";

    public static final StatisticsReporter instance = new StatisticsReporter();

    private StatisticsReporter() {}

    public void logEvent(int id, Bundle bundle) { Log.d(TAG, "event " + id + " " + bundle); }
}
