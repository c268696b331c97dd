package org.zenlatec.analytics;

import renvolix.Settings2;

/** The analytics SDK's config values, read from the cloud settings (0 while unset). */
public final class ConfigValues {
    public static long getLong(String key) {
        return Settings2.Companion.readLong(key, 0L);
    }
}
