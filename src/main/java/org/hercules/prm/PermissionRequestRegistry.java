package org.hercules.prm;

import java.util.HashMap;

public final class PermissionRequestRegistry {
    // Intent and bind extras of a request: its key, the permissions asked and the caller's tag or text.
    public static final String EXTRA_REQUEST_ID = "sign";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_TAG = "tag";
    public static final String EXTRA_TEXT = "text";

    public static PermissionRequestRegistry instance;
    public final HashMap entries = new HashMap();

    static {
        PermissionRequestRegistry registry = new PermissionRequestRegistry();
        instance = registry;
    }

    /**
     * Returns the shared registry, building a new one if the public static field was set back to
     * null.
     */
    public static PermissionRequestRegistry getInstance() {
        PermissionRequestRegistry registry = instance;
        if (registry == null) {
           registry = new PermissionRequestRegistry();
           instance = registry;
        }
        return registry;
    }

    public void register(long requestId, Object callback) {
        entries.put(requestId, callback);
    }

    public Object get(long requestId) {
        return entries.get(requestId);
    }

    public void remove(long requestId) {
        entries.remove(requestId);
    }
}
