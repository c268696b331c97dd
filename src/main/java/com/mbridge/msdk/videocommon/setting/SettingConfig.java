package com.mbridge.msdk.videocommon.setting;

import android.text.TextUtils;

import com.mbridge.msdk.videocommon.config.CacheItem;
import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingConfig {
    private int version = 0;
    private Map<String, Integer> frequencyCaps;
    private Map<String, CacheItem> unitItems;
    private long cacheSeconds;
    private long expireSeconds;
    private long checkSeconds;
    private long refreshSeconds;
    private long retrySeconds;
    private long syncSeconds;
    private String configId;

    public static SettingConfig parse(String string) {
        SettingConfig config = null;
        if (!TextUtils.isEmpty(string)) {
            try {
                config = new SettingConfig();
                JSONObject json = new JSONObject(string);
                JSONObject freqJson = json.optJSONObject(StringDecoder.decode(""));
                config.configId = json.optString(StringDecoder.decode(""), "");
                if (freqJson != null && freqJson.length() > 0) {
                    Map<String, Integer> freqMap = new HashMap<>();
                    Iterator<String> iterator = freqJson.keys();
                    while (iterator != null && iterator.hasNext()) {
                        String key = iterator.next();
                        Integer value = freqJson.optInt(key, 1000);
                        if (!TextUtils.isEmpty(key)) {
                            if (!TextUtils.isEmpty(key) && value == 0) {
                                freqMap.put(key, 1000);
                            } else {
                                freqMap.put(key, value);
                            }
                        }
                    }
                    config.frequencyCaps = freqMap;
                }
                config.unitItems = CacheItem.parseMap(json.optJSONArray(StringDecoder.decode("")));
                config.cacheSeconds = json.optLong(StringDecoder.decode(""), 12 * 60 * 60);
                config.expireSeconds = json.optLong(StringDecoder.decode(""), 90 * 60);
                config.checkSeconds = json.optLong(StringDecoder.decode(""), 60 * 60);
                config.refreshSeconds = json.optLong(StringDecoder.decode(""), 60 * 60);
                config.retrySeconds = json.optLong(StringDecoder.decode(""), 5);
                config.syncSeconds = json.optLong(StringDecoder.decode(""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return config;
    }

    public final String getConfigId() {
        return configId;
    }

    public final void setVersion(int version) {
        this.version = version;
    }

    public final void setCacheSeconds(long cacheSeconds) {
        this.cacheSeconds = cacheSeconds;
    }

    public final void setFrequencyCaps(Map<String, Integer> frequencyCaps) {
        this.frequencyCaps = frequencyCaps;
    }

    public final long getCacheMillis() {
        return cacheSeconds * 1000L;
    }

    public final void setExpireSeconds(long expireSeconds) {
        this.expireSeconds = expireSeconds;
    }

    public final void setUnitItems(Map<String, CacheItem> unitItems) {
        this.unitItems = unitItems;
    }

    public final long getExpireMillis() {
        return expireSeconds * 1000L;
    }

    public final void setCheckSeconds(long checkSeconds) {
        this.checkSeconds = checkSeconds;
    }

    public final long getCheckMillis() {
        return checkSeconds * 1000L;
    }

    public final void setRefreshSeconds(long refreshSeconds) {
        this.refreshSeconds = refreshSeconds;
    }

    public final long getRefreshSeconds() {
        return refreshSeconds;
    }

    public final void setRetrySeconds(long retrySeconds) {
        this.retrySeconds = retrySeconds;
    }

    public final long getRetrySeconds() {
        return retrySeconds;
    }

    public final long getSyncSeconds() {
        return syncSeconds;
    }

    public final Map<String, Integer> getFrequencyCaps() {
        if (frequencyCaps == null) {
            frequencyCaps = new HashMap<>();
            frequencyCaps.put(StringDecoder.decode(""), 1000);
            frequencyCaps.put(StringDecoder.decode(""), 1000);
            frequencyCaps.put(StringDecoder.decode(""), 1000);
        }
        return frequencyCaps;
    }

    public final Map<String, CacheItem> getUnitItems() {
        return unitItems;
    }

    public final JSONObject toJson() {
        JSONObject config = new JSONObject();
        try {
            if (frequencyCaps != null && frequencyCaps.size() > 0) {
                try {
                    JSONObject freqJson = new JSONObject();
                    for (Map.Entry<String, Integer> entry : frequencyCaps.entrySet()) {
                        String key = entry.getKey();
                        Integer value = entry.getValue();
                        freqJson.put(key, value.intValue());
                    }
                    config.put(StringDecoder.decode(""), freqJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (unitItems != null && unitItems.size() > 0) {
                try {
                    JSONArray array = new JSONArray();
                    for (Map.Entry<String, CacheItem> entry : unitItems.entrySet()) {
                        JSONObject itemJson = new JSONObject();
                        String key = entry.getKey();
                        CacheItem item = entry.getValue();
                        if (item != null) {
                            itemJson.put(StringDecoder.decode(""), item.getKey());
                            itemJson.put(StringDecoder.decode(""), item.getPriority());
                            itemJson.put(StringDecoder.decode(""), key);
                        }
                        array.put(itemJson);
                    }
                    config.put(StringDecoder.decode(""), array);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            config.put(StringDecoder.decode(""), cacheSeconds);
            config.put(StringDecoder.decode(""), expireSeconds);
            config.put(StringDecoder.decode(""), checkSeconds);
            config.put(StringDecoder.decode(""), refreshSeconds);
            config.put(StringDecoder.decode(""), retrySeconds);
            config.put(StringDecoder.decode(""), syncSeconds);
            config.put(StringDecoder.decode(""), version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return config;
    }
}
