package org.galvalor.stark.facebook.error;

import com.facebook.ads.AdError;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;

/** Turns an Audience Network load error into the mediation's ad error. */
public final class ErrorConverter {

    private ErrorConverter() {
    }

    public static AdError2 convert(AdError adError) {
        if (adError == null) {
            return AdError2.of(AdErrorCode.UNSPECIFIED);
        }
        switch (adError.getErrorCode()) {
            case AdError.NETWORK_ERROR_CODE:
                return AdError2.of(AdErrorCode.NETWORK_ERROR);
            case AdError.NO_FILL_ERROR_CODE:
                return AdError2.of(AdErrorCode.NETWORK_NO_FILL);
            case AdError.LOAD_TOO_FREQUENTLY_ERROR_CODE:
                return AdError2.of(AdErrorCode.LOAD_TOO_FREQUENTLY);
            case AdError.SERVER_ERROR_CODE:
                return AdError2.of(AdErrorCode.SERVER_ERROR);
            case AdError.INTERNAL_ERROR_CODE:
                return AdError2.of(AdErrorCode.INTERNAL_ERROR);
            default:
                return AdError2.of(AdErrorCode.UNSPECIFIED);
        }
    }
}
