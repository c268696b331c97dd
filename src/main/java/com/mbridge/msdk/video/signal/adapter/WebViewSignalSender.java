package com.mbridge.msdk.video.signal.adapter;

import android.util.Base64;
import android.webkit.WebView;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.tools.CampaignUtils;
import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneBridge;
import com.mbridge.msdk.video.module.MBridgeVideoView;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public final class WebViewSignalSender extends SignalSenderBase {
    private WebView webView;

    public WebViewSignalSender(WebView webView) {
        this.webView = webView;
    }

    private String formatRatio(int i, int i2) {
        if (i2 != 0) {
            double d = (double) (((float) i) / ((float) i2));
            try {
                return "" + CampaignUtils.formatDecimal(Double.valueOf(d));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return "" + i2;
    }

    @Override
    public final void sendStatus(int i) {
        super.sendStatus(i);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(""), i);
            String encodeToString = Base64.encodeToString(jSONObject.toString().getBytes(), 2);
            WindVaneBridge.getInstance().sendEvent(this.webView, StringDecoder.decode(""), encodeToString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void sendPlayState(int i, int i2, int i3, int i4) {
        super.sendPlayState(i, i2, i3, i4);
        try {
            String state;
            JSONObject jSONObject = new JSONObject();
            JSONObject stateJson = new JSONObject();
            if (i == 2) {
                if (i2 != 1) {
                    state = StringDecoder.decode("");
                } else {
                    state = StringDecoder.decode("");
                }
            } else if (i2 == 2) {
                state = StringDecoder.decode("");
            } else {
                state = StringDecoder.decode("");
            }
            stateJson.put(StringDecoder.decode(""), state);
            stateJson.put(StringDecoder.decode(""), i3);
            stateJson.put(StringDecoder.decode(""), i4);
            jSONObject.put(StringDecoder.decode(""), stateJson);
            String encodeToString = Base64.encodeToString(jSONObject.toString().getBytes(), 2);
            WindVaneBridge.getInstance().sendEvent(this.webView, StringDecoder.decode(""), encodeToString);
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void sendMessage(int i, String str) {
        super.sendMessage(i, str);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(""), i);
            jSONObject.put(StringDecoder.decode(""), str);
            String encodeToString = Base64.encodeToString(jSONObject.toString().getBytes(), 2);
            WindVaneBridge.getInstance().sendEvent(this.webView, StringDecoder.decode(""), encodeToString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void sendProgressUpdate(MBridgeVideoView.ProgressData progress) {
        super.sendProgressUpdate(progress);
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(""), formatRatio(progress.currentPosition, progress.duration));
            jSONObject.put(StringDecoder.decode(""), String.valueOf(progress.currentPosition));
            jSONObject.put(StringDecoder.decode(""), String.valueOf(progress.duration));
            String encodeToString = Base64.encodeToString(jSONObject.toString().getBytes(), 2);
            WindVaneBridge.getInstance().sendEvent(this.webView, StringDecoder.decode(""), encodeToString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void sendObject(Object obj) {
        super.sendObject(obj);
        String encodeToString = (obj == null || !(obj instanceof String)) ? "" : Base64.encodeToString(obj.toString().getBytes(), 2);
        WindVaneBridge.getInstance().sendEvent(this.webView, StringDecoder.decode(""), encodeToString);
    }
}
