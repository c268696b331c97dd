package com.mbridge.msdk.videocommon.config;

import org.json.JSONObject;

import com.garrilia.story.android.StringDecoder;

public final class UnitInfo {
    private String name;
    private String value;

    private UnitInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public static UnitInfo parse(JSONObject optJSONObject) {
        if (optJSONObject == null) {
            return null;
        }
        try {
            return new UnitInfo(optJSONObject.optString(StringDecoder.decode("")), optJSONObject.optString(StringDecoder.decode("")));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
