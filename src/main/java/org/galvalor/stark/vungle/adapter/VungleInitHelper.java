package org.galvalor.stark.vungle.adapter;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import com.vungle.warren.InitCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import common.ConsentStatus;
import org.galvalor.stark.support.ConfigReader;

import shared.ConfigKeys;

/**
 * Starts the Vungle SDK once with the app id that the manifest's meta-data holds, and passes the
 * user's consent on to it; the adapters read the same app id for their own start.
 */
final class VungleInitHelper {

    private static final String APP_ID_KEY = ConfigKeys.getPrefix() + StringDecoder.decode("");

    private static VungleInitHelper instance;

    private VungleInitHelper() {
    }

    static synchronized VungleInitHelper getInstance() {
        if (instance == null) {
            instance = new VungleInitHelper();
        }
        return instance;
    }

    String getAppId(Context context) {
        return ConfigReader.read(context, APP_ID_KEY);
    }

    void init(Context context) {
        if (Vungle.isInitialized()) {
            return;
        }
        Vungle.init(getAppId(context), context.getApplicationContext(), new InitCallback() {
            @Override
            public void onSuccess() {
                Vungle.updateConsentStatus(ConsentStatus.hasConsent() ? Vungle.Consent.OPTED_IN : Vungle.Consent.OPTED_OUT, StringDecoder.decode(""));
            }

            @Override
            public void onError(VungleException exception) {
            }

            @Override
            public void onAutoCacheAdAvailable(String placementId) {
            }
        });
    }
}
