package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's feature manager (a reporting host): which SDK features are on.
 * The gatekeepers that turn them on come from Facebook's server, which is absent here, so no
 * feature is on.
 */
public final class FeatureManager {
    private FeatureManager() {
    }

    public static boolean isEnabled(Feature feature) {
        return false;
    }

    public enum Feature {
        CrashShield,
        ThreadCheck,
        ModelRequest
    }
}
