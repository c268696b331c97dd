package org.galvalor.stark.inmobi;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import com.inmobi.sdk.InMobiSdk;

import common.ConsentStatus;

import org.galvalor.stark.support.ConfigReader;
import org.json.JSONObject;

import renvolix.AppHolder;
import shared.ConfigKeys;

/**
 * Starts the InMobi SDK with the account id that the manifest's meta-data holds and the user's
 * GDPR consent.
 */
public final class InMobiSdkHelper {

    private static final String APP_ID_KEY = ConfigKeys.getPrefix() + StringDecoder.decode("");

    private InMobiSdkHelper() {
    }

    public static void initSdk() {
        Context context = AppHolder.getContext();
        if (context == null) {
            return;
        }
        JSONObject consent = new JSONObject();
        try {
            consent.put(StringDecoder.decode(""), ConsentStatus.hasConsent());
        } catch (Exception ignored) {
        }
        InMobiSdk.init(context, ConfigReader.read(context, APP_ID_KEY), consent);
    }
}
