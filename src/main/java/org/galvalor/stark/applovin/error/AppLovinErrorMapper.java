package org.galvalor.stark.applovin.error;

import com.applovin.sdk.AppLovinErrorCodes;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;

/** Turns an AppLovin load error code into the mediation's ad error. */
public final class AppLovinErrorMapper {

    private AppLovinErrorMapper() {
    }

    public static AdError2 map(int errorCode) {
        switch (errorCode) {
            case AppLovinErrorCodes.NO_FILL:
                return AdError2.of(AdErrorCode.NETWORK_NO_FILL);
            case AppLovinErrorCodes.NO_NETWORK:
            case AppLovinErrorCodes.FETCH_AD_TIMEOUT:
                return AdError2.of(AdErrorCode.NETWORK_ERROR);
            case AppLovinErrorCodes.SDK_DISABLED:
                return AdError2.of(AdErrorCode.SDK_NOT_INITIALIZED);
            default:
                return AdError2.of(AdErrorCode.UNSPECIFIED);
        }
    }
}
