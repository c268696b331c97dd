// Stand-in for the ad SDK's cloud-log switches and upload (a reporting service, not rebuilt): offline, the switches
// that the SDK sets at start decide which events pass, and an event that passes is logged with its parameters.
package renvolix;

import android.os.Bundle;
import android.util.Log;

public final class CloudLogConfig {
    private static final String TAG = "CloudLog";

    public boolean logEnabled;
    public boolean uploadEnabled;
    public boolean debugEnabled;
    public boolean verboseEnabled;

    public boolean enabled;
    public boolean sampled;
    public boolean importantSampled;
    public boolean analysisSampled;
    public boolean testSampled;

    /** The master switch is logEnabled; uploads fall in the sampled ranges; test events pass only when debugging. */
    public void apply() {
        enabled = logEnabled;
        sampled = importantSampled = analysisSampled = uploadEnabled;
        testSampled = debugEnabled;
    }

    public static void report(Bundle bundle) { Log.d(TAG, "report " + bundle); }

    public static void uploadBundle(Bundle bundle) { Log.d(TAG, "upload " + bundle); }
}
