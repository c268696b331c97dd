// Stand-in for the ironSource SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    public static final int ERROR_CODE_NO_ADS_TO_SHOW = 509;
    public static final int ERROR_CODE_INIT_FAILED = 508;

    private final int errorCode;

    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
