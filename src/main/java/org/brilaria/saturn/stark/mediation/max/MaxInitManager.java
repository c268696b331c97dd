package org.brilaria.saturn.stark.mediation.max;

import android.content.Context;
import android.os.SystemClock;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.garrilia.story.android.StringResolver;

import java.util.List;

import renvolix.AdSdkInitializer;
import renvolix.CloudLogRecorder;
import renvolix.PlacementManager;
import renvolix.SdkContext;

public final class MaxInitManager extends AdSdkInitializer {
    private static final String TAG = StringResolver.resolve("");
    private final Object sLock = new Object();
    private static volatile boolean sInitGoing;
    private static volatile boolean sInitSuccess;
    private static volatile boolean sUnitInitSuccess;

    private static MaxInitManager instance;
    public String sdkKey = "";
    public String unitIds = "";
    public String disabledB2bUnitIds = "";

    private MaxInitManager() {
    }

    public synchronized static MaxInitManager getInstance() {
        if (instance == null) {
            instance = new MaxInitManager();
        }
        return instance;
    }

    public void initForUnit(String unit) {
        synchronized (sLock) {
            if (sInitGoing || sInitSuccess) {
                return;
            }
            sInitGoing = true;
        }

        List<String> units = PlacementManager.getInstance().getUnitIds();

        if (units != null && units.contains(unit) && sUnitInitSuccess) {
            sInitGoing = false;
            return;
        }

        initInternal(SdkContext.getContext(), null, null);
    }

    public void checkInit(InitCallback listener) {
        if (listener != null) {
            listener.onFailure(StringResolver.resolve(""));
        }
    }


    @Override
    public String getNetworkName() {
        return StringResolver.resolve("");
    }

    @Override
    public String getSdkVersion() {
        return MaxConst.getMediationVersion();
    }

    public String getMediationSDKClass() {
        return StringResolver.resolve("");
    }


    @Override
    public void init(Context context, InitCallback listener) {
        synchronized (sLock) {
            if (sInitSuccess) {
                if (listener != null) {
                    listener.onSuccess();
                }
                return;
            }
            if (sInitGoing) {
                checkInit(listener);
                return;
            }
            sInitGoing = true;
        }

        initInternal(context, PlacementManager.getInstance().getUnitIds(), listener);

    }

    private void initInternal(Context context, List<String> units, InitCallback listener) {
        try {
            Context appContext = SdkContext.getContext();
            AppLovinSdkSettings settings = new AppLovinSdkSettings(appContext);
            settings.setVerboseLogging(false);
            settings.setMuted(1 == PlacementManager.getInstance().getInt("mute_enable", 1));

            if (units == null || units.size() <= 0) {
                settings.setInitializationAdUnitIds(null);
            } else {
                settings.setInitializationAdUnitIds(units);
            }
            AppLovinSdk.getInstance(settings, appContext).setMediationProvider(StringResolver.resolve(""));
            SdkContext.getInstance().recordStart(SystemClock.elapsedRealtime());
            final long startTime = SystemClock.elapsedRealtime();
            CloudLogRecorder.getInstance().logInitializationReal(SdkContext.getInstance().sessionId, getNetworkName(), SdkContext.getInstance().elapsedTime, startTime - SdkContext.getInstance().firstTime);
            AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                    final long endTime = SystemClock.elapsedRealtime();
                    final long duration = endTime - startTime;
                    CloudLogRecorder.getInstance().logInitializationSuccess(SdkContext.getInstance().sessionId, getNetworkName(), duration, SdkContext.getInstance().elapsedTime + duration);
                    if (units == null || units.isEmpty()) {
                        sInitSuccess = true;
                    } else {
                        sUnitInitSuccess = true;
                    }
                    sInitGoing = false;
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    if (SdkContext.config != null) {
                        SdkContext.config.onComplete2();
                    }
                }
            });
        } catch (Exception e) {
        }
    }
}
