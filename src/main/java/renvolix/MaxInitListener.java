/*
 * Handles the end of AppLovin SDK initialization: it logs the time taken, updates MaxInitManager's
 * static flags, then notifies the given callback and the one held by SdkContext.
 */
package renvolix;

import android.os.SystemClock;
import android.util.Log;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.List;

public final class MaxInitListener implements AppLovinSdk.SdkInitializationListener {
    /**
     * Must come from SystemClock.elapsedRealtime, since it is subtracted from that clock's reading
     * below.
     */
    public final long startTimeMs;

    public final List loadedUnits;
    public final ErrorCallback callback;

    public MaxInitListener(MaxInitManager maxInitManager, long startTimeMs, List list, ErrorCallback errorCallback) {
        this.startTimeMs = startTimeMs;
        this.loadedUnits = list;
        this.callback = errorCallback;
    }

    @Override // com.applovin.sdk.AppLovinSdk.SdkInitializationListener
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        // Example: a start of 1000 and a reading of 1250 give 250, which is logged both alone and
        // added to SdkContext's elapsedTime.
        long elapsed = SystemClock.elapsedRealtime() - startTimeMs;
        CloudLogRecorder.getInstance().logInitializationSuccess(SdkContext.getInstance().sessionId, "MAX", elapsed, SdkContext.getInstance().elapsedTime + elapsed);
        Log.d("Nova-MaxInitManager", "AppLovinSdk.initSuccess configuration:" + configuration.getCountryCode());
        List list = this.loadedUnits;
        // With no loaded units, init is marked as done; otherwise skipInit is set instead.
        // initializing is cleared either way.
        if (list == null || list.isEmpty()) {
            MaxInitManager.initialized = true;
        } else {
            MaxInitManager.skipInit = true;
        }
        MaxInitManager.initializing = false;
        Log.d("Nova-MaxInitManager", "initSuccess");
        ErrorCallback errorCallback = this.callback;
        if (errorCallback != null) {
            errorCallback.onComplete2();
        }
        SdkContext.getInstance().getClass();
        ErrorCallback cacheHolder = SdkContext.config;
        if (cacheHolder != null) {
            cacheHolder.onComplete2();
        }
    }
}
