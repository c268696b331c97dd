package org.brilaria.saturn.stark.base;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;
import renvolix.ConfigEntry;

import java.util.HashMap;
import java.util.Map;

public class ConfigCache {
    private static final String TAG = StringDecoder.decode("");

    private static final Map<String, ConfigEntry> cache = new HashMap<>();
    
    public static String getValue(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        if (!cache.containsKey(id)) {
            return null;
        }
        ConfigEntry cfg = cache.get(id);
        return cfg.getValue();
    }

    public static void initCache(Map<String, ConfigEntry> data) {
        if (!cache.isEmpty()) {
            return;
        }
        cache.putAll(data);
    }

    public static String getSecondSegment(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        if (!cache.containsKey(id)) {
            return null;
        }
        ConfigEntry cfg = cache.get(id);
        String val = cfg.getExtra();
        if (TextUtils.isEmpty(val)) {
            return null;
        }
        String[] segments = val.split(StringDecoder.decode(""));
        if (segments.length < 2) {
            return null;
        }
        return segments[1];
    }

}
