package com.mbridge.msdk.videocommon.config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.garrilia.story.android.StringDecoder;

public final class ConfigEntry {
    private UnitInfo info;
    private int id;
    private int weight;

    public ConfigEntry(int id, int weight, UnitInfo unitInfo) {
        this.id = id;
        this.weight = weight;
        this.info = unitInfo;
    }

    public static List<ConfigEntry> parseList(JSONArray jSONArray) {
        if (jSONArray == null || jSONArray.length() <= 0) {
            return null;
        }
        try {
            List<ConfigEntry> arrayList = new ArrayList<>();
            for (int i = 0; i < jSONArray.length(); i++) {
                UnitInfo unitInfo = null;
                JSONObject optJSONObject = jSONArray.optJSONObject(i);
                int optInt = optJSONObject.optInt(StringDecoder.decode(""));
                int weightValue = optJSONObject.optInt(StringDecoder.decode(""));
                JSONObject infoObject = optJSONObject.optJSONObject(StringDecoder.decode(""));
                if (infoObject != null) {
                    unitInfo = UnitInfo.parse(infoObject);
                }
                arrayList.add(new ConfigEntry(optInt, weightValue, unitInfo));
            }
            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final int getId() {
        return this.id;
    }

    public final int getWeight() {
        return this.weight;
    }
}
