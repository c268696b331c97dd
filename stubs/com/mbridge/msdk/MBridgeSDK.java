// Stand-in for the Mintegral SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.mbridge.msdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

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
    private boolean following;
    private Activity front;

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put(APP_ID, appId);
        map.put(APP_KEY, appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context) {
        Context app = context.getApplicationContext();
        if (app instanceof Application && !following) {
            following = true;
            ((Application) app).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
                @Override public void onActivityStarted(Activity activity) { }
                @Override public void onActivityResumed(Activity activity) { front = activity; }
                @Override public void onActivityPaused(Activity activity) { }
                @Override public void onActivityStopped(Activity activity) { }
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
                @Override public void onActivityDestroyed(Activity activity) { if (front == activity) front = null; }
            });
        }
        initialized = configuration != null
                && !TextUtils.isEmpty(configuration.get(APP_ID)) && !TextUtils.isEmpty(configuration.get(APP_KEY));
    }

    public boolean isInitialized() {
        return initialized;
    }

    public Activity getFrontActivity() {
        return front;
    }
}
