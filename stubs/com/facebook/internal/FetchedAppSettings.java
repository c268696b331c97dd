package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's fetched app settings (a reporting host). The settings come from
 * Facebook's server, which is absent here: FetchedAppSettingsManager hands out none.
 */
public final class FetchedAppSettings {
    private final int sessionTimeoutInSeconds;

    public FetchedAppSettings(int sessionTimeoutInSeconds) {
        this.sessionTimeoutInSeconds = sessionTimeoutInSeconds;
    }

    public int getSessionTimeoutInSeconds() {
        return sessionTimeoutInSeconds;
    }
}
