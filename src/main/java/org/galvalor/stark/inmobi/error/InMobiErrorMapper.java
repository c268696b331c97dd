package org.galvalor.stark.inmobi.error;

import com.inmobi.ads.InMobiAdRequestStatus;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;

/** Turns an InMobi request status into the mediation's ad error. */
public final class InMobiErrorMapper {

    private InMobiErrorMapper() {
    }

    public static AdError2 toAdError(InMobiAdRequestStatus.StatusCode statusCode) {
        if (statusCode == null) {
            return AdError2.of(AdErrorCode.UNSPECIFIED);
        }
        switch (statusCode) {
            case NETWORK_UNREACHABLE:
            case REQUEST_TIMED_OUT:
                return AdError2.of(AdErrorCode.NETWORK_ERROR);
            case NO_FILL:
                return AdError2.of(AdErrorCode.NETWORK_NO_FILL);
            case REQUEST_INVALID:
                return AdError2.of(AdErrorCode.INVALID_PARAMETER);
            case SERVER_ERROR:
                return AdError2.of(AdErrorCode.SERVER_ERROR);
            case INTERNAL_ERROR:
                return AdError2.of(AdErrorCode.INTERNAL_ERROR);
            case SDK_NOT_INITIALIZED:
                return AdError2.of(AdErrorCode.NETWORK_NOT_INITIALIZED);
            default:
                return AdError2.of(AdErrorCode.UNSPECIFIED);
        }
    }
}
