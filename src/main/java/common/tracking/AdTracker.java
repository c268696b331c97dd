package common.tracking;

import android.util.Log;

import org.galvalor.stark.core.AdConfig2;

/** Tracks an adapter's request, its result, and its shown ad's impression, click and close. Offline, each is logged. */
public final class AdTracker {
    private static final String TAG = "Stark-AdTracker";

    private AdTracker() {
    }

    public static void trackRequest(AdConfig2 parameter) {
        Log.d(TAG, "request " + parameter.positionId);
    }

    public static void trackResult(AdConfig2 parameter, String result) {
        Log.d(TAG, "result " + parameter.positionId + " " + result);
    }

    public static void trackImpression(AdConfig2 parameter) {
        Log.d(TAG, "impression " + parameter.positionId);
    }

    public static void trackClick(AdConfig2 parameter, long sinceImpressionMs) {
        Log.d(TAG, "click " + parameter.positionId + " after " + sinceImpressionMs + " ms");
    }

    public static void trackDismiss(AdConfig2 parameter, long shownMs) {
        Log.d(TAG, "dismiss " + parameter.positionId + " after " + shownMs + " ms");
    }
}
