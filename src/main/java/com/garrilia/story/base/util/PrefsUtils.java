package com.garrilia.story.base.util;

import renvolix.KeyValueStore;

/** The app's flags (the make-same guides shown once), kept in KeyValueStore under the caller's key. */
public final class PrefsUtils {
    public static final PrefsUtils INSTANCE = new PrefsUtils();

    private PrefsUtils() {
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return KeyValueStore.INSTANCE.getBoolean(key, defaultValue);
    }

    public final void put(String key, Object value) {
        KeyValueStore.INSTANCE.putValue(key, value);
    }
}
