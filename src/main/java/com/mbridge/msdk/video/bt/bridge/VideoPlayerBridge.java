package com.mbridge.msdk.video.bt.bridge;

import android.text.TextUtils;
import android.util.Base64;

import com.mbridge.msdk.foundation.tools.u;
import com.mbridge.msdk.mbsignalcommon.windvane.g;
import com.mbridge.msdk.video.bt.module.MBridgeBTVideoView;
import com.garrilia.story.android.StringDecoder;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlayerBridge {
    private String bridgeName = StringDecoder.decode("");
    private static LinkedHashMap<String, MBridgeBTVideoView> viewMap = new LinkedHashMap<>();
    private static final String TAG = VideoPlayerBridge.class.getSimpleName();
    int successCode = 0;
    int failCode =1;


    private static final class ControllerHolder {
        private static VideoPlayerBridge instance = new VideoPlayerBridge();
    }

    public static VideoPlayerBridge getInstance() {
        return ControllerHolder.instance;
    }

    private void sendResponse(int i, String str, Object obj) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(""), i);
            jSONObject.put(StringDecoder.decode(""), str);
            g.a().a(obj, Base64.encodeToString(jSONObject.toString().getBytes(), 2));
        } catch (JSONException e) {
            u.a(TAG, e.getMessage());
        } catch (Throwable th) {
            u.a(TAG, th.getMessage());
        }
    }

    public final void handleAction(Object obj, String str, JSONArray jSONArray, int i) {
        try {
            String str2 = "";
            if (jSONArray != null && jSONArray.length() > 0) {
                JSONObject optJSONObject = jSONArray.optJSONObject(0);
                if (optJSONObject != null) {
                    String optString = optJSONObject.optString(StringDecoder.decode(""));
                    int optInt = optJSONObject.optInt(StringDecoder.decode(""), 7);
                    if (StringDecoder.decode("").equalsIgnoreCase(optString) && optInt == 0) {
                        str2 = optJSONObject.optString(StringDecoder.decode(""));
                    }
                }
            }
            if (TextUtils.isEmpty(str2)) {
                sendResponse(failCode, StringDecoder.decode("") , obj);
            } else if (!viewMap.containsKey(str2)) {
                sendResponse(failCode, StringDecoder.decode("") , obj);
            } else if (StringDecoder.decode("").equalsIgnoreCase(str)) {
                MBridgeBTVideoView mBridgeBTVideoView = viewMap.get(str2);
                if (mBridgeBTVideoView != null) {
                    mBridgeBTVideoView.play();
                } else {
                    sendResponse(failCode, StringDecoder.decode("") , obj);
                }
            } else if (StringDecoder.decode("").equalsIgnoreCase(str)) {
                MBridgeBTVideoView mBridgeBTVideoView2 = viewMap.get(str2);
                if (mBridgeBTVideoView2 != null) {
                    mBridgeBTVideoView2.pause();
                } else {
                    sendResponse(failCode, StringDecoder.decode("") , obj);
                }
            } else if (StringDecoder.decode("").equalsIgnoreCase(str)) {
                MBridgeBTVideoView mBridgeBTVideoView3 = viewMap.get(str2);
                if (mBridgeBTVideoView3 != null) {
                    mBridgeBTVideoView3.stop();
                } else {
                    sendResponse(failCode, StringDecoder.decode("") , obj);
                }
            } else if (StringDecoder.decode("").equalsIgnoreCase(str)) {
                float f = 0.0f;
                float f2 = 0.0f;
                if (jSONArray != null && jSONArray.length() > 2) {
                    JSONObject optJSONObject2 = jSONArray.optJSONObject(1);
                    JSONObject optJSONObject3 = jSONArray.optJSONObject(2);
                    if (optJSONObject2 != null) {
                        String optString2 = optJSONObject2.optString(StringDecoder.decode(""));
                        int optInt1 = optJSONObject2.optInt(StringDecoder.decode(""), 7);
                        if (StringDecoder.decode("").equalsIgnoreCase(optString2) && optInt1 == 3) {
                            f = (float) optJSONObject2.optDouble(StringDecoder.decode(""));
                        }
                    }
                    if (optJSONObject3 != null) {
                        String optString3 = optJSONObject3.optString(StringDecoder.decode(""));
                        int optInt2 = optJSONObject3.optInt(StringDecoder.decode(""), 7);
                        if (StringDecoder.decode("").equalsIgnoreCase(optString3) && optInt2 == 3) {
                            f2 = (float) optJSONObject3.optDouble(StringDecoder.decode(""));
                        }
                    }
                }
                MBridgeBTVideoView mBridgeBTVideoView4 = viewMap.get(str2);
                if (mBridgeBTVideoView4 != null) {
                    mBridgeBTVideoView4.setVolume(f, f2);
                } else {
                    sendResponse(failCode, StringDecoder.decode("") , obj);
                }
            } else if (StringDecoder.decode("").equalsIgnoreCase(str)) {
                float f3 = 1.0f;
                if (jSONArray != null && jSONArray.length() > 1) {
                    JSONObject optJSONObject4 = jSONArray.optJSONObject(1);
                    if (optJSONObject4 != null) {
                        String optString4 = optJSONObject4.optString(StringDecoder.decode(""));
                        int optInt3 = optJSONObject4.optInt(StringDecoder.decode(""), 7);
                        if (StringDecoder.decode("").equalsIgnoreCase(optString4) && optInt3 == 3) {
                            f3 = (float) optJSONObject4.optDouble(StringDecoder.decode(""));
                        }
                    }
                }
                MBridgeBTVideoView mBridgeBTVideoView5 = viewMap.get(str2);
                if (mBridgeBTVideoView5 != null) {
                    mBridgeBTVideoView5.setPlaybackParams(f3);
                } else {
                    sendResponse(failCode, StringDecoder.decode(""), obj);
                }
            } else {
                sendResponse(failCode, StringDecoder.decode(""), obj);
            }
        } catch (Throwable th) {
            u.a(TAG, th.getMessage());
            sendResponse(failCode, StringDecoder.decode("")+th.getMessage(), obj);
        }
    }

    public final void removeView(String str) {
        viewMap.remove(str);
    }

    public final void addView(String str, MBridgeBTVideoView mBridgeBTVideoView) {
        viewMap.put(str, mBridgeBTVideoView);
    }
}
