// Stand-in for the InMobi SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.inmobi.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.FrontActivity;

import org.json.JSONObject;

/**
 * init starts the SDK when an account id is given (the GDPR consent is taken, the placeholder ads need none) and
 * follows the application's activities, so that a full-screen ad covers the one in front.
 */
public final class InMobiSdk {
    private static boolean initialized;

    private InMobiSdk() {
    }

    public static void init(Context context, String accountId, JSONObject consentObject) {
        FrontActivity.follow(context);
        initialized = !TextUtils.isEmpty(accountId);
    }

    public static void updateGDPRConsent(JSONObject consentObject) {
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }
}
