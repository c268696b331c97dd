package org.brilaria.saturn.stark.mediation.max;

import com.applovin.sdk.AppLovinSdk;

import com.garrilia.story.android.StringDecoder;

/**
 * Max SDK information.
 */
public final class MaxSdkInfo {
    static final String KEY_AD_UNIT_ID = StringDecoder.decode("");
    static final String KEY_PLACEMENT = StringDecoder.decode("");
    private static final String KEY_NETWORK = StringDecoder.decode("");

    /**
     * Acquire SDK version.
     */
    public static String getSdkVersion() {
        try {
            return AppLovinSdk.VERSION;
        } catch (Throwable e) {
            return "";
        }
    }
}
