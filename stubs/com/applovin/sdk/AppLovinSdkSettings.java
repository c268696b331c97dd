// Stand-in for the AppLovin MAX SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.applovin.sdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public final class AppLovinSdkSettings {
    private boolean verboseLogging;
    private boolean muted;
    private List<String> initializationAdUnitIds = new ArrayList<>();

    public AppLovinSdkSettings(Context context) {}

    public void setVerboseLogging(boolean verboseLogging) { this.verboseLogging = verboseLogging; }

    public boolean isVerboseLoggingEnabled() { return verboseLogging; }

    public void setMuted(boolean muted) { this.muted = muted; }

    public boolean isMuted() { return muted; }

    public void setInitializationAdUnitIds(List<String> adUnitIds) {
        this.initializationAdUnitIds = adUnitIds != null ? new ArrayList<>(adUnitIds) : new ArrayList<>();
    }

    public List<String> getInitializationAdUnitIds() { return initializationAdUnitIds; }
}
