package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's gatekeeper store (a reporting host). Gatekeepers come from
 * Facebook's server, which is absent here, so each key answers its default.
 */
public final class FetchedAppGateKeepersManager {
    private FetchedAppGateKeepersManager() {
    }

    public static boolean getGateKeeperForKey(String name, String applicationId, boolean defaultValue) {
        return defaultValue;
    }
}
