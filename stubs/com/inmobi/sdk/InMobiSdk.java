// Stand-in for the InMobi SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.inmobi.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * init keeps the account id and the GDPR consent (an empty id leaves the SDK uninitialized) and
 * follows the application's activities, so that a full-screen ad covers the one in front.
 */
public final class InMobiSdk {
    private static boolean initialized;
    private static JSONObject consent;
    private static Activity front;
    private static boolean following;

    private InMobiSdk() {
    }

    public static void init(Context context, String accountId, JSONObject consentObject) {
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
        consent = consentObject;
        initialized = !TextUtils.isEmpty(accountId);
    }

    public static void updateGDPRConsent(JSONObject consentObject) {
        consent = consentObject;
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }

    public static Activity getFrontActivity() {
        return front;
    }
}
