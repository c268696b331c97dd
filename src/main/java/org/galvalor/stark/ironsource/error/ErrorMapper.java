package org.galvalor.stark.ironsource.error;

import com.ironsource.mediationsdk.logger.IronSourceError;

import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;

/** Turns an ironSource load or show error into the mediation's ad error. */
public final class ErrorMapper {

    private ErrorMapper() {
    }

    public static AdError2 map(IronSourceError error) {
        if (error == null) {
            return AdError2.of(AdErrorCode.UNSPECIFIED);
        }
        switch (error.getErrorCode()) {
            case IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW:
                return AdError2.of(AdErrorCode.NETWORK_NO_FILL);
            case IronSourceError.ERROR_CODE_INIT_FAILED:
                return AdError2.of(AdErrorCode.NETWORK_NOT_INITIALIZED);
            default:
                return AdError2.of(AdErrorCode.UNSPECIFIED);
        }
    }
}
