package org.brilaria.saturn.stark.mediation.admob;

import com.google.android.gms.ads.MobileAds;
import com.garrilia.story.android.StringDecoder;

public final class AdMobUtils {

    final static String ADAPTER_NAME = StringDecoder.decode("");
    final static String ADAPTER_TAG = StringDecoder.decode("");
    private final static String TAG = StringDecoder.decode("");

    public static String getSdkVersion() {
        try {
            return MobileAds.getVersionString();

        } catch (Throwable e) {
            return "";
        }
    }
}
