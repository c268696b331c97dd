package org.galvalor.stark.core;

public final class AdError2 {
    public final AdErrorCode errorCode;
    public final String code;
    public final String message;
    public final String trackingCode;

    private AdError2(AdErrorCode errorCode) {
        this.errorCode = errorCode;
        this.code = errorCode.code;
        this.message = errorCode.message;
        this.trackingCode = errorCode.trackingCode;
    }

    public static AdError2 of(AdErrorCode errorCode) {
        return new AdError2(errorCode == null ? AdErrorCode.UNSPECIFIED : errorCode);
    }

    public static AdError2 from(AdErrorCode errorCode) {
        return of(errorCode);
    }

    public static AdError2 create(AdErrorCode errorCode) {
        return of(errorCode);
    }

    public static AdError2 fromCode(AdErrorCode errorCode) {
        return of(errorCode);
    }

    public AdErrorCode getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
