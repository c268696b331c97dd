package renvolix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.garrilia.story.statistics.EventLogger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Receiver registration for the app's broadcast listeners. A receiver of system broadcasts is
 * registered exported; one of the app's own actions is not. Also the copy of a stream into a file,
 * and the ad managers' record of why a placement's request or show went the way it did.
 */
public final class AdTracker {
    private AdTracker() {
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter,
                    exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /** Writes the whole stream into the file at path (replacing it); the caller closes the stream. */
    public static void copyToFile(InputStream in, String path) throws IOException {
        try (OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }

    public static void trackNovaSwitchOff(String placementId) {
        track("nova_switch_off", placementId);
    }

    public static void trackSwitchOff(String placementId) {
        track("switch_off", placementId);
    }

    public static void trackCached(String placementId) {
        track("cached", placementId);
    }

    public static void trackNoCache(String placementId) {
        track("no_cache", placementId);
    }

    public static void trackNetworkUnavailable(String placementId) {
        track("network_unavailable", placementId);
    }

    public static void trackRequest(String placementId) {
        track("request", placementId);
    }

    /** One placement's outcome, logged and sent as a pair event (outcome, placement). */
    private static void track(String outcome, String placementId) {
        Log.d("Nova-AdTracker", outcome + " " + placementId);
        EventLogger.logPairEvent(outcome, placementId);
    }
}
