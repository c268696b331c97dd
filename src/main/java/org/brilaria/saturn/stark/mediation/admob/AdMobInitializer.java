package org.brilaria.saturn.stark.mediation.admob;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.selnovel.mobileads.AthenaSDK;
import com.selnovel.mobileads.config.AthenaConfig;

import com.garrilia.story.android.StringDecoder;
import renvolix.AdSdkInitializer;
import renvolix.AppConfigStore;
import renvolix.CloudLogRecorder;
import renvolix.PlacementManager;
import renvolix.SdkContext;

import java.util.Map;

public final class AdMobInitializer extends AdSdkInitializer {

    private final static String TAG = StringDecoder.decode("");
    private final Object lock = new Object();
    public static volatile boolean initializing;
    public static volatile boolean initialized;
    private static AdMobInitializer instance;

    private AdMobInitializer() {}

    public static synchronized AdMobInitializer getInstance() {
        if (instance == null) {
            instance = new AdMobInitializer();
        }
        return instance;
    }

    @Override
    public final String getNetworkName() {
        return StringDecoder.decode("");
    }

    @Override
    public final void init(final Context context, final InitCallback callback) {

        synchronized (lock) {
            if (initialized) {
                if (callback != null) {
                    callback.onSuccess();
                }
                return;
            }

            if (initializing) {
                notifyFailure(callback);
                return;
            }
            initializing = true;
        }

        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().build());

        startInit(context, callback);


    }

    @Override
    public final String getSdkVersion() {
        return AdMobUtils.getSdkVersion();
    }

    @Override
    public final String getAdapterVersion() {
        return StringDecoder.decode("");
    }

    private void startInit(final Context context, final InitCallback callback) {
        SdkContext.getInstance().recordStart(SystemClock.elapsedRealtime());
        final long start = SystemClock.elapsedRealtime();
        CloudLogRecorder.getInstance().logInitializationReal(SdkContext.getInstance().sessionId,
                getNetworkName(), SdkContext.getInstance().elapsedTime, start -
                                                                 SdkContext.getInstance().firstTime);
        SdkContext.getInstance().runOnMainThread(() -> initMobileAds(context, callback, start));

        checkSettings(context);
    }

    private void initMobileAds(final Context context, InitCallback callback, long start) {
        MobileAds.initialize(context, status -> onInitComplete(callback, start, status));
    }

    private void onInitComplete(final InitCallback callback, final long stratTime, final InitializationStatus status) {
        initializing = false;
        // succeeds as soon as one adapter reports READY
        boolean isSuccess = false;
        Map<String, AdapterStatus> map = status.getAdapterStatusMap();

        for (String key : map.keySet()) {
            final AdapterStatus adapterStatus = map.get(key);
            if (adapterStatus != null) {
                if (adapterStatus.getInitializationState() == AdapterStatus.State.READY) {
                    isSuccess = true;
                    break;
                }

            }
        }
        if (!isSuccess) {
            notifyFailure(callback);
            return;
        }
        long st = SystemClock.elapsedRealtime() - stratTime;
        CloudLogRecorder.getInstance().logInitializationSuccess(SdkContext.getInstance().sessionId,
                getNetworkName(), st, st + SdkContext.getInstance().elapsedTime);

        MobileAds.setAppMuted(1 == PlacementManager.getInstance().getInt("mute_enable", 0));

        initialized = true;
        if (callback != null) {
            callback.onSuccess();
        }
        if (SdkContext.config != null) {
            SdkContext.config.onComplete2();
        }
    }




    /**
     * starts the own ads SDK with the cached server params
     */
    private final void checkSettings(Context ctx) {
        if (ctx == null) {
            return;
        }
        String meta = AppConfigStore.getInstance(ctx).getCachedValue();
        if (TextUtils.isEmpty(meta)) {
            return;
        }
        AthenaSDK.initSDK(ctx, new AthenaConfig.Builder().setBuilderServerParams(meta).build());
    }

    public void startInitIfNeeded() {
        if (!initializing && !initialized) {
            initializing = true;
            this.init(SdkContext.getContext(), null);
        }


    }

    public final void notifyFailure(final InitCallback callback) {
        if (callback != null) {
            callback.onFailure(StringDecoder.decode(""));
        }
    }
}
