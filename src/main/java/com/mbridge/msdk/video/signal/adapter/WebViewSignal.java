package com.mbridge.msdk.video.signal.adapter;

import android.content.res.Configuration;
import android.util.Base64;
import android.webkit.WebView;

import com.mbridge.msdk.mbsignalcommon.windvane.WindVaneBridge;
import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public final class WebViewSignal extends BaseSignal {
	private int state = 0; // set to 1 when shown, 0 when hidden
	private WebView webView;

	public WebViewSignal (WebView webView) {
		this.webView = webView;
	}
	
	@Override
	public final void onShow() {
		super.onShow();
		state = 1;
		WindVaneBridge.getInstance().fireEvent(webView, StringDecoder.decode(""), "");
	}

	@Override
	public final void setState(int i) {
		super.setState(i);
		this.state = i;
	}
	
	@Override
	public final void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
        try {                    
     	   JSONObject object = new JSONObject();
     	   if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
     		   object.put(StringDecoder.decode(""), StringDecoder.decode(""));
     	   } else {
     		   object.put(StringDecoder.decode(""), StringDecoder.decode(""));
     	   }
     	   final String base64Str = Base64.encodeToString(object.toString().getBytes(), Base64.NO_WRAP);
     	   WindVaneBridge.getInstance().fireEvent(webView, StringDecoder.decode(""), base64Str);
         } catch (Exception e) {
     	   e.printStackTrace();
         }
	}
	
	@Override
	public final void onHide() {
		super.onHide();
		state = 0;
		WindVaneBridge.getInstance().fireEvent(webView, StringDecoder.decode(""), "");
	}
	

	@Override
	public final void onFinish() {
		super.onFinish();
		WindVaneBridge.getInstance().fireEvent(webView, StringDecoder.decode(""), "");
	}
	
	@Override
	public final void onRelease() {
		super.onRelease();
		WindVaneBridge.getInstance().fireEvent(webView, StringDecoder.decode(""), "");
	}

	@Override
	public final int getState() {
		return state;
	}
}
