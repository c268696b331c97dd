package org.brilaria.saturn.stark.mediation.max;

import com.applovin.sdk.AppLovinSdk;
import com.garrilia.story.android.StringResolver;

public final class MaxConst {
    private static final String TAG = StringResolver.resolve("");
    static final String MEDIATION_NAME = StringResolver.resolve("");
    static final String MEDIATION_SDK_CLASS = StringResolver.resolve("");

    public static String getMediationVersion() {
        String version = "";
        try {
            version = AppLovinSdk.VERSION;
        } catch (Throwable ignored) {
        }
        return version;
    }
}
