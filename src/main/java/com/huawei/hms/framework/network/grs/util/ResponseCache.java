package com.huawei.hms.framework.network.grs.util;

import android.os.SystemClock;

import com.huawei.hms.framework.common.Logger;
import com.garrilia.story.android.StringDecoder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResponseCache {
    private static Map<String, CacheEntry> cache = new ConcurrentHashMap<>(16);

    public static CacheEntry getEntry(String key) {
        Logger.v(StringDecoder.decode(""), StringDecoder.decode("") + cache.size());
        CacheEntry cacheEntry = cache.get(key);
        Logger.v(StringDecoder.decode(""), StringDecoder.decode("") + cache.size());
        return cacheEntry;
    }

    public static void put(String key, CacheEntry cacheEntry) {
        Logger.v(StringDecoder.decode(""), StringDecoder.decode("") + cache.size());
        cache.put(key, cacheEntry);
        Logger.v(StringDecoder.decode(""), StringDecoder.decode("") + cache.size());
    }

    public static class CacheEntry {
        private long ttl;
        private long ts;

        public CacheEntry(long ttl, long ts) {
            this.ttl = ttl;
            this.ts = ts;
        }

        public boolean isValid() {
            return SystemClock.elapsedRealtime() - this.ts <= this.ttl;
        }
    }
}
