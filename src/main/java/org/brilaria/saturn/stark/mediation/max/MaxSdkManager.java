package org.brilaria.saturn.stark.mediation.max;

import android.content.Context;
import android.os.SystemClock;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkSettings;

import com.garrilia.story.android.StringDecoder;
import renvolix.AdSdkInitializer;
import renvolix.ConfigStore4;
import renvolix.EventTracker2;
import org.brilaria.saturn.stark.base.CoreManager;

import java.util.List;

/**
 * Initialization : Max Sdk.
 */
public final class MaxSdkManager extends AdSdkInitializer {
    private static final String LOG_TAG = StringDecoder.decode("");
    private static MaxSdkManager instance;
    private static volatile boolean sdkInitialized;
    private static volatile boolean hasInitAdUnits;
    private static volatile boolean initializing;
    private final Object lock = new Object();

    private MaxSdkManager() {
    }

    public static synchronized MaxSdkManager getInstance() {
        if (null == instance) {
            instance = new MaxSdkManager();
        }
        return instance;
    }

    /**
     * Name
     */
    @Override
    public final String getNetworkName() {
        return StringDecoder.decode("");
    }

    @Override
    public final void init(final Context context, final InitCallback callback) {
        synchronized (lock) {
            if (sdkInitialized) {
                if (null != callback) {
                    callback.onSuccess();
                }
                return;
            } else if (initializing) {
                notifyCallback(callback);
                return;
            }
            initializing = true;
        }
        List<String> hbKeywords = ConfigStore4.getInstance().getTagList();
        initSdk(context, hbKeywords, callback);
    }

    /**
     * Reports a failure to the initialization callback.
     */
    public final void notifyCallback(InitCallback callback) {
        if (callback != null) {
            callback.onFailure(StringDecoder.decode(""));
        }
    }

    /**
     * Starts SDK initialization for an ad unit unless it is already initialized or in progress.
     */
    public final void initForAdUnit(final String adUnitId) {
        synchronized (lock) {
            if (initializing || sdkInitialized) {
                return;
            }
            initializing = true;
        }
        List<String> hbKeywords = ConfigStore4.getInstance().getTagList();
        if (hbKeywords != null && hbKeywords.contains(adUnitId)) {
            if (hasInitAdUnits) {
                initializing = false;
                return;
            }
        }
        final Context context = CoreManager.getAppContext();
        initSdk(context, null, null);
    }

    private void initSdk(final Context context, final List<String> hbKeywords, final InitCallback callback) {
        try {
            final Context appContext = CoreManager.getAppContext();
            final AppLovinSdkSettings settings = new AppLovinSdkSettings(appContext);
            settings.setVerboseLogging(false);
            settings.setMuted(ConfigStore4.getInstance().isSkipEnabled());
            if (null != hbKeywords && hbKeywords.size() > 0) {
                settings.setInitializationAdUnitIds(hbKeywords);
            } else {
                settings.setInitializationAdUnitIds(null);
            }
            final AppLovinSdk sdk = AppLovinSdk.getInstance(settings, appContext);
            sdk.setMediationProvider(StringDecoder.decode(""));
            CoreManager.getInstance().recordBootTime(SystemClock.elapsedRealtime());
            final long t = SystemClock.elapsedRealtime();
            EventTracker2.getInstance().logTiming(CoreManager.getInstance().getDeviceId(), getNetworkName(), CoreManager.getInstance().getElapsedOffset(),
                    t - CoreManager.getInstance().getBootTime());
            AppLovinSdk.initializeSdk(context, config -> onSdkInitialized(t, hbKeywords, callback, config));
        } catch (Exception e) {
        }
    }

    private void onSdkInitialized(final long t, final List<String> hbKeywords, final InitCallback callback,
            final AppLovinSdkConfiguration sdkConfiguration) {
        final long dt = SystemClock.elapsedRealtime() - t;
        final long timestamp = dt + CoreManager.getInstance().getElapsedOffset();
        EventTracker2.getInstance().logTimingEnd(CoreManager.getInstance().getDeviceId(), getNetworkName(), dt, timestamp);
        if (null == hbKeywords || hbKeywords.isEmpty()) {
            sdkInitialized = true;
        } else {
            hasInitAdUnits = true;
        }
        initializing = false;
        if (null != callback) {
            callback.onSuccess();
        }
        CoreManager.getInstance().notifyInitSuccess();
    }

    @Override
    public final String getSdkVersion() {
        return MaxSdkInfo.getSdkVersion();
    }

    @Override
    public final String getAdapterVersion() {
        return StringDecoder.decode("");
    }
}
