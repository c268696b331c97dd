package org.brilaria.saturn.stark.mediation.max;

import android.content.Context;
import android.os.SystemClock;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;
import com.garrilia.story.android.StringResolver;

import java.util.List;

import org.brilaria.saturn.stark.base.common.BaseInitManager;
import org.brilaria.saturn.stark.base.stats.event.SdkInitReporter;
import org.brilaria.saturn.stark.base.AppContextHolder;
import org.brilaria.saturn.stark.base.config.ConfigManager;

public final class MaxInitManager extends BaseInitManager {
    private static final String TAG = StringResolver.resolve("");
    private final Object sLock = new Object();
    private static volatile boolean sInitGoing;
    private static volatile boolean sInitSuccess;
    private static volatile boolean sUnitInitSuccess;

    private static MaxInitManager instance;

    private MaxInitManager() {
    }

    public synchronized static MaxInitManager getInstance() {
        if (instance == null) {
            instance = new MaxInitManager();
        }
        return instance;
    }

    public void doInit(String unit) {
        synchronized (sLock) {
            if (sInitGoing || sInitSuccess) {
                return;
            }
            sInitGoing = true;
        }

        List<String> units = ConfigManager.getInstance().getUnitIds();

        if (units != null && units.contains(unit) && sUnitInitSuccess) {
            sInitGoing = false;
            return;
        }

        initInternal(AppContextHolder.getContext(), null, null);
    }

    @Override
    public void checkInit(InitListener listener) {
        if (listener != null) {
            listener.onFail(StringResolver.resolve(""));
        }
    }


    @Override
    public String getMediationName() {
        return StringResolver.resolve("");
    }

    @Override
    public String getMediationVersion() {
        return MaxConst.getMediationVersion();
    }

    @Override
    public String getMediationSDKClass() {
        return StringResolver.resolve("");
    }


    @Override
    public void initSDK(Context context, InitListener listener) {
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

        initInternal(context, ConfigManager.getInstance().getUnitIds(), listener);

    }

    private void initInternal(Context context, List<String> units, InitListener listener) {
        try {
            Context appContext = AppContextHolder.getContext();
            AppLovinSdkSettings settings = new AppLovinSdkSettings(appContext);
            settings.setVerboseLogging(false);
            settings.setMuted(ConfigManager.getInstance().isMuted());

            if (units == null || units.size() <= 0) {
                settings.setInitializationAdUnitIds(null);
            } else {
                settings.setInitializationAdUnitIds(units);
            }
            AppLovinSdk.getInstance(settings, appContext).setMediationProvider(StringResolver.resolve(""));
            AppContextHolder.getInstance().setInitTimestamp(SystemClock.elapsedRealtime());
            final long startTime = SystemClock.elapsedRealtime();
            SdkInitReporter.getInstance().reportStart(AppContextHolder.getInstance().getAdapterKey(), getMediationName(), AppContextHolder.getInstance().getInitTimestamp(), startTime - AppContextHolder.getInstance().getInitStart());
            AppLovinSdk.initializeSdk(context, new AppLovinSdk.SdkInitializationListener() {
                @Override
                public void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
                    final long endTime = SystemClock.elapsedRealtime();
                    final long duration = endTime - startTime;
                    SdkInitReporter.getInstance().reportEnd(AppContextHolder.getInstance().getAdapterKey(), getMediationName(), duration, AppContextHolder.getInstance().getInitTimestamp() + duration);
                    if (units == null || units.isEmpty()) {
                        sInitSuccess = true;
                    } else {
                        sUnitInitSuccess = true;
                    }
                    sInitGoing = false;
                    if (listener != null) {
                        listener.onSuccess();
                    }
                    AppContextHolder.getInstance().onInitFinished();
                }
            });
        } catch (Exception e) {
        }
    }
}
