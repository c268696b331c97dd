package com.huawei.hms.update.errorcode;

import com.garrilia.story.android.StringDecoder;

/**
 * Updating err message
 */
public final class ErrorMessages {
    /**
     * Get the corresponding error information based on the error code.
     *
     * @param errCode the error code.
     * @return The corresponding error information.
     */
    public static String getErrorMessage(int errCode) {
        switch (errCode) {
            case 1000:
                return StringDecoder.decode("");
            case 1201:
                return StringDecoder.decode("");
            case 1202:
                return StringDecoder.decode("");
            case 1203:
                return StringDecoder.decode("");
            case 2000:
                return StringDecoder.decode("");
            case 2100:
                return StringDecoder.decode("");
            case 2101:
                return StringDecoder.decode("");
            case 2201:
                return StringDecoder.decode("");
            case 2202:
                return StringDecoder.decode("");
            case 2203:
                return StringDecoder.decode("");
            case 2204:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("")+ errCode;
        }
    }
}
