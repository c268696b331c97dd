// Stand-in for the Mintegral SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.mbridge.msdk;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.FrontActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * init starts the SDK when the configuration holds an app id and key, and follows the application's
 * activities so that a full-screen ad covers the one in front.
 */
public final class MBridgeSDK {
    private static final String APP_ID = "appId";
    private static final String APP_KEY = "appKey";

    private boolean initialized;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put(APP_ID, appId);
        map.put(APP_KEY, appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context) {
        FrontActivity.follow(context);
        initialized = configuration != null
                && !TextUtils.isEmpty(configuration.get(APP_ID)) && !TextUtils.isEmpty(configuration.get(APP_KEY));
    }

    public boolean isInitialized() {
        return initialized;
    }
}
