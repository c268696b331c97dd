/*
 * Lazily created singleton that starts Google Mobile Ads initialization once. init keeps a
 * non-null listener. If already initialized, it reports success and drops the listener; if a start
 * is in progress, it reports failure. Otherwise it marks initializing, applies a default request
 * configuration, records start timing and posts a ReportTask to the main thread.
 */
package renvolix;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

public final class GamInitializer extends AdSdkInitializer {

    public static GamInitializer instance;
    public boolean initialized;
    public boolean initializing;
    public InitCallback listener;

    public static synchronized GamInitializer getInstance() {
        if (instance == null) instance = new GamInitializer();
        return instance;
    }

    @Override
    public final void init(Context context, InitCallback listener) {
        // A null listener leaves the stored one in place; a non-null one replaces it, so an
        // earlier caller's listener is lost.
        if (listener != null) this.listener = listener;
        if (initialized) {
            if (this.listener != null) {
                this.listener.onSuccess();
                this.listener = null;
            }
            return;
        }
        if (initializing) {
            // A caller arriving during initialization gets an immediate failure, yet its listener
            // stays stored in the shared field.
            if (this.listener != null) this.listener.onFailure("init error");
            return;
        }
        initializing = true;
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());
        Log.d("Nova-GamInitManager", "initInternal");
        SdkContext.getInstance().recordStart(SystemClock.elapsedRealtime());
        final long startTime = SystemClock.elapsedRealtime();
        // The last value logged is the elapsedRealtime gap since SdkContext's firstTime.
        CloudLogRecorder.getInstance().logInitializationReal(SdkContext.getInstance().sessionId, "GAM",
                SdkContext.getInstance().elapsedTime,
                startTime - SdkContext.getInstance().firstTime);
        SdkContext.getInstance().runOnMainThread(new ReportTask(this, context, startTime, 1));
    }

}
