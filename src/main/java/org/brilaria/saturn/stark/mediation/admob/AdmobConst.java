package org.brilaria.saturn.stark.mediation.admob;

import com.google.android.gms.ads.MobileAds;
import com.garrilia.story.android.StringResolver;

public final class AdmobConst {

    static final String MEDIATION_NAME = StringResolver.resolve("");
    static final String MEDIATION_SDK_CLASS = StringResolver.resolve("");

    private static final String TAG = StringResolver.resolve("");

    public static String getMediationVersion() {
        try {
            return MobileAds.getVersionString();
        } catch (Throwable throwable) {
            return "";
        }
    }
}
