package org.galvalor.stark.unity.util;

import com.unity3d.ads.UnityAds;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;

/** Turns a Unity Ads error into the mediation's ad error. */
public final class UnityErrorConverter {

    private UnityErrorConverter() {
    }

    public static AdError2 convert(UnityAds.UnityAdsError error, String message) {
        if (error == null) {
            return AdError2.of(AdErrorCode.UNSPECIFIED);
        }
        switch (error) {
            case NOT_INITIALIZED:
            case INITIALIZE_FAILED:
                return AdError2.of(AdErrorCode.NETWORK_NOT_INITIALIZED);
            case INVALID_ARGUMENT:
                return AdError2.of(AdErrorCode.INVALID_PARAMETER);
            case INTERNAL_ERROR:
                return AdError2.of(AdErrorCode.INTERNAL_ERROR);
            default:
                return AdError2.of(AdErrorCode.UNSPECIFIED);
        }
    }
}
