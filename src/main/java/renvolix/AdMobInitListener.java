/*
 * Handles the end of Mobile Ads SDK initialization along one of two paths chosen by type. The
 * constructor taking an ErrorCallback selects the AdMob path, and the one taking a GamInitializer
 * selects the GAM path. The AdMob path checks the adapter statuses and then either reports an
 * error or records timing, applies the mute setting, marks AdMobInitializer initialized and
 * notifies both the passed callback and SdkContext.config. The GAM path treats completion as
 * success without checking adapters. Both paths first clear their initializing flag and measure
 * the duration against startTime, which must come from SystemClock.elapsedRealtime so the
 * subtraction compares readings of one clock.
 */
package renvolix;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Iterator;
import java.util.Map;

import org.brilaria.saturn.stark.mediation.admob.AdMobInitializer;

public final class AdMobInitListener implements OnInitializationCompleteListener {

    // 0 for AdMob, 1 for GAM
    public final int type;

    public AdMobInitListener(AdMobInitializer admobInitializer, long startTime, ErrorCallback callback) {
        this.type = 0;
        this.startTime = startTime;
        this.callback = callback;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        switch (type) {
            case 0: {
                long initStartTime = this.startTime;
                ErrorCallback errorCallback = (ErrorCallback) this.callback;

                // Cleared before the adapter check, so the flag drops on both success and failure.
                AdMobInitializer.initializing = false;

                Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();

                Iterator iterator = statusMap.keySet().iterator();
                // Starts pessimistic: an empty adapter map leaves this true and takes the error
                // path.
                boolean allNetworkNotReady = true;
                while(true) {
                    if (!iterator.hasNext()) {
                        break;
                    } else {
                        String networkName = (String)iterator.next();
                        Log.w("Nova-AdmobInitManager", "networkName = " + networkName);
                        AdapterStatus adapterStatus = (AdapterStatus)statusMap.get(networkName);
                        // A null status is only logged, and the scan moves on to the next adapter.
                        if (adapterStatus == null) {
                            Log.w("Nova-AdmobInitManager", "adapterStatus == null");
                        } else if (adapterStatus.getInitializationState() == AdapterStatus.State.READY) {
                            Log.w("Nova-AdmobInitManager", "allNetworkNotReady == false");
                            // One READY adapter is enough, so the scan stops at the first one
                            // found.
                            allNetworkNotReady = false;
                            break;
                        }
                    }
                }

                long endTime = SystemClock.elapsedRealtime();
                // Example: startTime 1000 and endTime 3500 give 2500 ms.
                long initDuration = endTime - initStartTime;

                if (allNetworkNotReady) {//初始化失败
                    if (errorCallback != null) {
                        errorCallback.onError("init error");
                    }

                    Log.d("Nova-AdmobInitManager", "init error");
                    // The failure goes through the same logging call, with -1 where the success
                    // branch passes its timeline.
                    CloudLogRecorder.getInstance().logInitializationSuccess(SdkContext.getInstance().sessionId, "AdMob", initDuration, -1);
                } else {
                    //init time
                    long timeline = initDuration + SdkContext.getInstance().elapsedTime;
                    // The timeline computed just above adds SdkContext elapsedTime to this
                    // duration, e.g. 2500 + 400 = 2900.
                    CloudLogRecorder.getInstance().logInitializationSuccess(SdkContext.getInstance().sessionId, "AdMob", initDuration, timeline);
                    Log.d("Nova-AdmobInitManager", "initSuccess");
                    // The default here is 0, so AdMob stays unmuted unless mute_enable is stored
                    // as 1.
                    boolean enabled = 1 == PlacementManager.getInstance().getInt("mute_enable",0);
                    Log.d("Nova-AdmobInitManager", "#setMuted:" + enabled);

                    MobileAds.setAppMuted(1 == PlacementManager.getInstance().getInt("mute_enable",0));
                    // Set only after the mute setting has been applied.
                    AdMobInitializer.initialized = true;

                    if (errorCallback != null) {
                        errorCallback.onComplete2();
                    }

                    SdkContext.getInstance();
                    ErrorCallback manager = SdkContext.config;
                    if (manager != null) {
                        manager.onComplete2();
                    }
                }
                return;
            }
            default: {
                // The cast holds because the GAM constructor stores a GamInitializer in callback.
                GamInitializer gamInitializer = (GamInitializer) this.callback;
                long initStartTime = this.startTime;

                gamInitializer.initializing = false;

                gamInitializer.initialized = true;

                long endTime = SystemClock.elapsedRealtime();
                long initDuration = endTime - initStartTime;
                long timeline = initDuration + SdkContext.getInstance().elapsedTime;

                CloudLogRecorder.getInstance().logInitializationSuccess(SdkContext.getInstance().sessionId, "GAM", initDuration, timeline);
                Log.d("Nova-GamInitManager", "initSuccess");

                // The default here is 1, so GAM is muted when mute_enable has no stored value.
                boolean enabled = 1 == PlacementManager.getInstance().getInt("mute_enable", 1);

                MobileAds.setAppMuted(enabled);
                return;
            }
        }
    }
    /**
     * Both fields are shared by the two branches; callback is cast according to type.
     */
    public final long startTime;
    public final Object callback;
    
    
    
    public AdMobInitListener(GamInitializer gamInitializer, long startTime) {
        this.type = 1;
    	this.callback = gamInitializer;
        this.startTime = startTime;
    }

}
