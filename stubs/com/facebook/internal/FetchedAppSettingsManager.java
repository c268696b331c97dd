package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's app-settings store (a reporting host). App settings come from
 * Facebook's server, which is absent here, so there are none for any application id.
 */
public final class FetchedAppSettingsManager {
    private FetchedAppSettingsManager() {
    }

    public static FetchedAppSettings getAppSettingsWithoutQuery(String applicationId) {
        return null;
    }

    public static FetchedAppSettings queryAppSettings(String applicationId, boolean forceRequery) {
        return null;
    }
}
