// Stand-in for the AppLovin MAX SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.applovin.sdk;

import android.content.Context;
import java.util.Locale;

public final class AppLovinSdk {
    public static final String VERSION = "13.0.0";

    private static AppLovinSdk instance;

    private final AppLovinSdkSettings settings;
    private final AppLovinAdService adService = new AppLovinAdService();
    private String mediationProvider;
    private boolean initialized;

    private AppLovinSdk(AppLovinSdkSettings settings) { this.settings = settings; }

    public static synchronized AppLovinSdk getInstance(AppLovinSdkSettings settings, Context context) {
        if (instance == null) instance = new AppLovinSdk(settings);
        return instance;
    }

    public static AppLovinSdk getInstance(Context context) { return getInstance(new AppLovinSdkSettings(context), context); }

    /** Initialization finishes on the main looper. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        AppLovinSdk sdk = getInstance(context);
        AppLovinSdkUtils.runOnUiThread(() -> {
            sdk.initialized = true;
            if (listener != null) listener.onSdkInitialized(new AppLovinSdkConfiguration(Locale.getDefault().getCountry()));
        });
    }

    /** Initialization without a listener, finished on the main looper as above. */
    public static void initializeSdk(Context context) { initializeSdk(context, null); }

    public AppLovinAdService getAdService() { return adService; }

    public AppLovinSdkSettings getSettings() { return settings; }

    public void setMediationProvider(String mediationProvider) { this.mediationProvider = mediationProvider; }

    public String getMediationProvider() { return mediationProvider; }

    public boolean isInitialized() { return initialized; }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }
}
