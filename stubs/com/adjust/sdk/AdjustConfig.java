// Stand-in for the Adjust SDK (attribution and revenue reporting, not rebuilt): the settings that the app hands to Adjust.initSdk.
package com.adjust.sdk;

import android.content.Context;

import java.util.List;

public final class AdjustConfig {
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final String appToken;
    final String environment;
    String defaultTracker;

    public AdjustConfig(Context context, String appToken, String environment) {
        this.appToken = appToken;
        this.environment = environment;
    }

    public void enableSendingInBackground() { }

    public void setOnAttributionChangedListener(OnAttributionChangedListener listener) { }

    public void setDefaultTracker(String defaultTracker) { this.defaultTracker = defaultTracker; }

    public void setUrlStrategy(List<String> domains, boolean useSubdomains, boolean isDataResidency) { }

    @Override
    public String toString() { return appToken + " " + environment + (defaultTracker != null ? " tracker " + defaultTracker : ""); }
}
