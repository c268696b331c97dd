package com.mbridge.msdk.video.bt.bridge;

import android.text.TextUtils;
import android.util.Base64;

import com.mbridge.msdk.foundation.tools.u;
import com.mbridge.msdk.mbsignalcommon.windvane.g;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BridgeDispatcher {
    private String bridgeName = StringDecoder.decode("");
    int successCode = 0;
    int failCode = 1;

    private static final class DispatcherHolder {
        private static BridgeDispatcher instance = new BridgeDispatcher();
    }

    private BridgeDispatcher() {
    }

    public static BridgeDispatcher getInstance() {
        return BridgeDispatcher.DispatcherHolder.instance;
    }

    private void sendResponse(int i, String str, Object obj) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(""), i);
            jSONObject.put(StringDecoder.decode(""), str);
            g.a().a(obj, Base64.encodeToString(jSONObject.toString().getBytes(), 2));
        } catch (JSONException e) {
            u.a(StringDecoder.decode(""), e.getMessage());
        } catch (Throwable th) {
            u.a(StringDecoder.decode(""), th.getMessage());
        }
    }

    public final void dispatch(Object obj, JSONObject jSONObject) {
        try {
            if (jSONObject == null || TextUtils.isEmpty(jSONObject.toString())) {
                sendResponse(failCode, StringDecoder.decode("") , obj);
                return;
            }
            String optString = jSONObject.optString(StringDecoder.decode(""));
            String optString2 = jSONObject.optString(StringDecoder.decode(""));
            if (TextUtils.isEmpty(optString) || TextUtils.isEmpty(optString2)) {
                sendResponse(failCode, StringDecoder.decode("") , obj);
                return;
            }
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
            JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(""));
            int i = 0;
            if (optJSONObject != null && !TextUtils.isEmpty(optJSONObject.toString())) {
                i = optJSONObject.optInt(StringDecoder.decode(""), 0);
            }
            sendResponse(successCode, StringDecoder.decode("") , obj);
            if (optString.equalsIgnoreCase(StringDecoder.decode(""))) {
                com.mbridge.msdk.mbsignalcommon.a.a.a().a(obj, optString2, optJSONArray, i);
            } else if (optString.equalsIgnoreCase(StringDecoder.decode(""))) {
                VideoPlayerBridge.getInstance().handleAction(obj, optString2, optJSONArray, i);
            }
        } catch (Exception e) {
            u.a(StringDecoder.decode(""), e.getMessage());
            sendResponse(failCode, e.getMessage(), obj);
        } catch (Throwable th) {
            u.a(StringDecoder.decode(""), th.getMessage());
            sendResponse(failCode, th.getMessage(), obj);
        }
    }
}
