package org.galvalor.stark.core.tracking;

import android.util.Log;

import org.galvalor.stark.core.reward.RewardAdRequest;

/**
 * Reports the end of a network's full-screen ad: its own ad screen came back to the front, or a
 * rewarded request's ad was hidden. Offline, each report is logged.
 */
public final class AdEventTracker {

    private static final String TAG = "AdEventTracker";

    private static final AdEventTracker INSTANCE = new AdEventTracker();

    private AdEventTracker() {
    }

    public static AdEventTracker getInstance() {
        return INSTANCE;
    }

    public void trackSourceResumed(String sourceTag) {
        Log.d(TAG, "ad screen resumed: " + sourceTag);
    }

    public void trackAdHidden(RewardAdRequest request) {
        Log.d(TAG, "rewarded ad hidden: " + (request == null ? null : request.placementId));
    }
}
