package org.galvalor.stark.vungle.adapter.error;

import com.vungle.warren.error.VungleException;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;

/** Turns a Vungle load error into the mediation's ad error. */
public final class VungleErrorConverter {

    private VungleErrorConverter() {
    }

    public static AdError2 convert(VungleException exception) {
        if (exception == null) {
            return AdError2.of(AdErrorCode.UNSPECIFIED);
        }
        switch (exception.getExceptionCode()) {
            case VungleException.NO_SERVE:
                return AdError2.of(AdErrorCode.NETWORK_NO_FILL);
            case VungleException.VUNGLE_NOT_INTIALIZED:
                return AdError2.of(AdErrorCode.NETWORK_NOT_INITIALIZED);
            case VungleException.PLACEMENT_NOT_FOUND:
                return AdError2.of(AdErrorCode.INVALID_PLACEMENT_ID);
            default:
                return AdError2.of(AdErrorCode.UNSPECIFIED);
        }
    }
}
