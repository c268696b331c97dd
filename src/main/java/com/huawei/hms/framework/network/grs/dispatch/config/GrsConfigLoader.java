package com.huawei.hms.framework.network.grs.dispatch.config;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.dispatch.model.GrsServerConfig;
import com.huawei.hms.framework.network.grs.util.AssetUtils;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrsConfigLoader {
    private static final String TAG = GrsConfigLoader.class.getSimpleName();
    private static GrsServerConfig config;

    public static synchronized GrsServerConfig loadConfig(Context context) {
        if (config != null) {
            return config;
        }
        String readAsset = AssetUtils.readAsset(StringDecoder.decode(""), context);
        if (TextUtils.isEmpty(readAsset)) {
            return null;
        }
        try {
            JSONObject jSONObject = new JSONObject(readAsset).getJSONObject(StringDecoder.decode(""));
            JSONArray jSONArray = jSONObject.getJSONArray(StringDecoder.decode(""));
            List<String> arrayList = null;
            if (jSONArray != null && jSONArray.length() > 0) {
                arrayList = new ArrayList<>();
                for (int i = 0; i < jSONArray.length(); i++) {
                    arrayList.add(jSONArray.get(i).toString());
                }
            }
            config = new GrsServerConfig();
            config.setServers(arrayList);
            String str = jSONObject.getString(StringDecoder.decode(""));
            config.setPrimaryValue(str);
            str = jSONObject.getString(StringDecoder.decode(""));
            config.setSecondaryValue(str);
            int i2 = jSONObject.getInt(StringDecoder.decode(""));
            config.setNumericValue(i2);
        } catch (JSONException e) {
            Logger.w(TAG, StringDecoder.decode(""), e);
        }
        return config;
    }
}
