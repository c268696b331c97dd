package com.mbridge.msdk.videocommon.config;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.mbridge.msdk.videocommon.setting.ConfigManager;
import com.mbridge.msdk.videocommon.setting.SettingConfig;
import com.garrilia.story.android.StringDecoder;

public final class CacheItem {
    private String key;
    private int priority;

    public CacheItem(String key, int priority) {
        this.key = key;
        this.priority = priority;
    }

    public static CacheItem parse(JSONObject optJSONObject) {
        if (optJSONObject == null) {
            return null;
        }
        try {
            String optString = optJSONObject.optString(StringDecoder.decode(""));
            int optInt = optJSONObject.optInt(StringDecoder.decode(""));
            optJSONObject.optString(StringDecoder.decode(""));
            return new CacheItem(optString, optInt);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Map<String, CacheItem> parseMap(JSONArray jSONArray) {
        if (jSONArray != null && jSONArray.length() > 0) {
            try {
                Map<String, CacheItem> hashMap = new HashMap<>();
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(i);
                    String optString = optJSONObject.optString(StringDecoder.decode(""));
                    int optInt = optJSONObject.optInt(StringDecoder.decode(""));
                    hashMap.put(optJSONObject.optString(StringDecoder.decode("")), new CacheItem(optString, optInt));
                }
                return hashMap;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static CacheItem getByKey(String str) {
        CacheItem item = null;
        try {
            SettingConfig config = ConfigManager.getInstance().getConfig();
            if (TextUtils.isEmpty(str)) {
                item = createDefault();
            } else {
                if (config != null && config.getUnitItems() != null) {
                    item = config.getUnitItems().get(str);
                }
            }
            if (item == null) {
                item = createDefault();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    private static CacheItem createDefault() {
        return new CacheItem(StringDecoder.decode(""), 1);
    }

    public final String getKey() {
        return this.key;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public final void setKey(String key) {
        this.key = key;
    }

    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(this.key);
        sb.append("'");
        sb.append(StringDecoder.decode(""));
        sb.append(this.priority);
        sb.append("}");
        return sb.toString();
    }
}
