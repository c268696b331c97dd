package com.selnovel.mobileads.common.network.errorcode;

import com.garrilia.story.android.StringResolver;

/**
 * @Title: AdStrategyRequestError
 * @Package com.selnovel.mobileads.common.network.errorcode
 */
public class AdStrategyRequestError extends Throwable {

    public static final String ERROR_SUCCEED = StringResolver.decode("");
    public static final String ERROR_SERVER_NO_NET = StringResolver.decode("");
    public static final String ERROR_SERVER_NO_DATA = StringResolver.decode("");
    public static final String ERROR_SERVER_DATA_PARSER = StringResolver.decode("");
    public static final String ERROR_DAO_NO_DATA = StringResolver.decode("");
    public static final String ERROR_DAO_PARSER = StringResolver.decode("");

    public static final String ERROR_TIME_OUT = StringResolver.decode("");
    public static final String ERROR_DEF_STRATEGY = StringResolver.decode("");

    public static final String ERROR_OFFER_CACHE_ERROR = StringResolver.decode("");

    public static final String ERROR_HTTP_ERROR = StringResolver.decode("");
    public static final String ERROR_NETWORK = StringResolver.decode("");
    public static final String ERROR_ZEUS_FAILED = StringResolver.decode("");
    public static final String ERROR_STRATEGY_JIT_CLOSE = StringResolver.decode("");

    public static final String ERROR_SYSTEM_EXCEPTION = StringResolver.decode("");
    public static final String ERROR_CALL_SERVICE_EXCEPTION = StringResolver.decode("");
    public static final String ERROR_SIGN_VALID_ERROR = StringResolver.decode("");
    public static final String ERROR_PARAMETERS_ISNULL = StringResolver.decode("");
    public static final String ERROR_RESULT_ISNULL = StringResolver.decode("");

    public static final String ERROR_PARAM_PARSE_EXCEPTION = StringResolver.decode("");

    public static final String ERROR_POSITION_NOT_EXISTS = StringResolver.decode("");
    public static final String ERROR_APP_NOT_EXISTS = StringResolver.decode("");
    public static final String ERROR_AD_SOURCE_NOT_EXISTS = StringResolver.decode("");
    public static final String ERROR_POSITION_STRATEGY_NOT_EXISTS = StringResolver.decode("");
    public static final String ERROR_POSITION_STRATEGY_NOT_HAS_DETAIL = StringResolver.decode("");
    public static final String ERROR_POSITION_IS_CLOSE = StringResolver.decode("");
    public static final String ERROR_POSITION_STRATEGY_DETAIL_NOT_EXISTS = StringResolver.decode("");
    public static final String ERROR_POSITION_STOPPED = StringResolver.decode("");
    public static final String ERROR_POSITION_STOPPED_V5DEF = StringResolver.decode("");

    public static final boolean DEBUG = false;
    public static String TAG;
    public String code;
    public String message;

    public AdStrategyRequestError(String code) {
        this.code = code;
        this.message = "";
    }

    public AdStrategyRequestError(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isSame(String code) {
        return this.code.equals(code);
    }

    public boolean isSame(AdStrategyRequestError error) {
        return error != null && code.equals(error.code);
    }

    public boolean isSucceed() {
        return ERROR_SUCCEED.equals(code);
    }

    public boolean isUnitJITStrategyStopped() {
        return ERROR_POSITION_STOPPED.equals(code);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(TAG);
        stringBuilder.append(StringResolver.decode(""));
        stringBuilder.append(code);
        stringBuilder.append(StringResolver.decode(""));
        stringBuilder.append(message);
        stringBuilder.append(StringResolver.decode(""));
        return stringBuilder.toString();
    }

    public AdErrorCode transToOfferAdError() {
        AdErrorCode adError;
        String str = this.code;
        // map the error code to an index first, then the index to an AdErrorCode
        int index = -1;
        switch (str.hashCode()) {
            case 1507423:
                if (str.equals(ERROR_SYSTEM_EXCEPTION)) {
                    index = 8;
                }
                break;
            case 1508385:
                if (str.equals(ERROR_CALL_SERVICE_EXCEPTION)) {
                    index = 9;
                }
                break;
            case 1508386:
                if (str.equals(ERROR_SIGN_VALID_ERROR)) {
                    index = 10;
                }
                break;
            case 1537214:
                if (str.equals(ERROR_PARAMETERS_ISNULL)) {
                    index = 11;
                }
                break;
            case 1537215:
                if (str.equals(ERROR_RESULT_ISNULL)) {
                    index = 13;
                }
                break;
            case 1537216:
                if (str.equals(ERROR_PARAM_PARSE_EXCEPTION)) {
                    index = 12;
                }
                break;
            case 1567006:
                if (str.equals(ERROR_POSITION_NOT_EXISTS)) {
                    index = 14;
                }
                break;
            case 1567007:
                if (str.equals(ERROR_APP_NOT_EXISTS)) {
                    index = 15;
                }
                break;
            case 1567008:
                if (str.equals(ERROR_AD_SOURCE_NOT_EXISTS)) {
                    index = 16;
                }
                break;
            case 1567009:
                if (str.equals(ERROR_POSITION_STRATEGY_NOT_EXISTS)) {
                    index = 17;
                }
                break;
            case 1567010:
                if (str.equals(ERROR_POSITION_STRATEGY_NOT_HAS_DETAIL)) {
                    index = 19;
                }
                break;
            case 1567011:
                if (str.equals(ERROR_POSITION_IS_CLOSE)) {
                    index = 20;
                }
                break;
            case 1567012:
                if (str.equals(ERROR_POSITION_STRATEGY_DETAIL_NOT_EXISTS)) {
                    index = 18;
                }
                break;
            case 1568928:
                if (str.equals(ERROR_SERVER_NO_NET)) {
                    index = 0;
                }
                break;
            case 1568929:
                if (str.equals(ERROR_SERVER_NO_DATA)) {
                    index = 4;
                }
                break;
            case 1568930:
                if (str.equals(ERROR_SERVER_DATA_PARSER)) {
                    index = 5;
                }
                break;
            case 1568931:
                if (str.equals(ERROR_DAO_NO_DATA)) {
                    index = 21;
                }
                break;
            case 1568932:
                if (str.equals(ERROR_DAO_PARSER)) {
                    index = 22;
                }
                break;
            case 1568933:
                if (str.equals(ERROR_TIME_OUT)) {
                    index = 6;
                }
                break;
            case 1568935:
                if (str.equals(ERROR_OFFER_CACHE_ERROR)) {
                    index = 7;
                }
                break;
            case 1568936:
                if (str.equals(ERROR_HTTP_ERROR)) {
                    index = 1;
                }
                break;
            case 1568958:
                if (str.equals(ERROR_NETWORK)) {
                    index = 2;
                }
                break;
            case 1568959:
                if (str.equals(ERROR_ZEUS_FAILED)) {
                    index = 3;
                }
                break;
            default:
                break;
        }

        switch (index) {
            case 0:
                adError = AdErrorCode.CONNECTION_ERROR;
                break;
            case 1:
                adError = AdErrorCode.ERROR_HTTP_ERROR;
                break;
            case 2:
                adError = AdErrorCode.ERROR_NETWORK;
                break;
            case 3:
                adError = AdErrorCode.ERROR_ZEUS_FAILED;
                break;
            case 4:
                adError = AdErrorCode.NETWORK_NO_FILL;
                break;
            case 5:
            case 12:
            case 13:
                adError = AdErrorCode.NETWORK_RETURN_NULL_RESULT;
                break;
            case 6:
                adError = AdErrorCode.NETWORK_TIMEOUT;
                break;
            case 7:
                adError = AdErrorCode.UPDATE_OFFER_FAIL_CACHE;
                break;
            case 8:
            case 9:
                adError = AdErrorCode.SERVER_ERROR;
                break;
            case 10:
                adError = AdErrorCode.UPDATE_STRATEGY_FAIL_SERVER_SIGN_VALID;
                break;
            case 11:
                adError = AdErrorCode.NETWORK_INVALID_PARAMETER;
                break;
            case 14:
                adError = AdErrorCode.UPDATE_OFFER_FAIL_SERVER_POSITION_NOT_EXISTS;
                break;
            case 15:
                adError = AdErrorCode.UPDATE_OFFER_FAIL_SERVER_APP_NOT_EXISTS;
                break;
            case 16:
                adError = AdErrorCode.UPDATE_OFFER_FAIL_SERVER_ADSOURCE_NOT_EXISTS;
                break;
            case 17:
            case 18:
            case 19:
                adError = AdErrorCode.UPDATE_OFFER_FAIL_SERVER_POSITION_STRATEGY_NOT_EXISTS;
                break;
            case 20:
                adError = AdErrorCode.UPDATE_OFFER_FAIL_SERVER_POSITION_IS_CLOSE;
                break;
            default:
                adError = AdErrorCode.UPDATE_OFFER_FAIL;
        }

        return adError;
    }

    public AdErrorCode transToStrategyAdError() {
        AdErrorCode adError;
        String str = this.code;
        // map the error code to an index first, then the index to an AdErrorCode
        int index = -1;
        switch (str.hashCode()) {
            case 1507423:
                if (str.equals(ERROR_SYSTEM_EXCEPTION)) {
                    index = 9;
                }
                break;
            case 1508385:
                if (str.equals(ERROR_CALL_SERVICE_EXCEPTION)) {
                    index = 10;
                }
                break;
            case 1508386:
                if (str.equals(ERROR_SIGN_VALID_ERROR)) {
                    index = 11;
                }
                break;
            case 1537214:
                if (str.equals(ERROR_PARAMETERS_ISNULL)) {
                    index = 12;
                }
                break;
            case 1537215:
                if (str.equals(ERROR_RESULT_ISNULL)) {
                    index = 14;
                }
                break;
            case 1537216:
                if (str.equals(ERROR_PARAM_PARSE_EXCEPTION)) {
                    index = 13;
                }
                break;
            case 1567006:
                if (str.equals(ERROR_POSITION_NOT_EXISTS)) {
                    index = 15;
                }
                break;
            case 1567007:
                if (str.equals(ERROR_APP_NOT_EXISTS)) {
                    index = 16;
                }
                break;
            case 1567008:
                if (str.equals(ERROR_AD_SOURCE_NOT_EXISTS)) {
                    index = 17;
                }
                break;
            case 1567009:
                if (str.equals(ERROR_POSITION_STRATEGY_NOT_EXISTS)) {
                    index = 18;
                }
                break;
            case 1567010:
                if (str.equals(ERROR_POSITION_STRATEGY_NOT_HAS_DETAIL)) {
                    index = 22;
                }
                break;
            case 1567011:
                if (str.equals(ERROR_POSITION_IS_CLOSE)) {
                    index = 23;
                }
                break;
            case 1567012:
                if (str.equals(ERROR_POSITION_STRATEGY_DETAIL_NOT_EXISTS)) {
                    index = 19;
                }
                break;
            case 1567013:
                if (str.equals(ERROR_POSITION_STOPPED)) {
                    index = 20;
                }
                break;
            case 1567014:
                if (str.equals(ERROR_POSITION_STOPPED_V5DEF)) {
                    index = 21;
                }
                break;
            case 1568928:
                if (str.equals(ERROR_SERVER_NO_NET)) {
                    index = 0;
                }
                break;
            case 1568929:
                if (str.equals(ERROR_SERVER_NO_DATA)) {
                    index = 4;
                }
                break;
            case 1568930:
                if (str.equals(ERROR_SERVER_DATA_PARSER)) {
                    index = 5;
                }
                break;
            case 1568931:
                if (str.equals(ERROR_DAO_NO_DATA)) {
                    index = 24;
                }
                break;
            case 1568932:
                if (str.equals(ERROR_DAO_PARSER)) {
                    index = 25;
                }
                break;
            case 1568933:
                if (str.equals(ERROR_TIME_OUT)) {
                    index = 6;
                }
                break;
            case 1568934:
                if (str.equals(ERROR_DEF_STRATEGY)) {
                    index = 7;
                }
                break;
            case 1568936:
                if (str.equals(ERROR_HTTP_ERROR)) {
                    index = 1;
                }
                break;
            case 1568958:
                if (str.equals(ERROR_NETWORK)) {
                    index = 2;
                }
                break;
            case 1568959:
                if (str.equals(ERROR_ZEUS_FAILED)) {
                    index = 3;
                }
                break;
            case 1568960:
                if (str.equals(ERROR_STRATEGY_JIT_CLOSE)) {
                    index = 8;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                adError = AdErrorCode.CONNECTION_ERROR;
                break;
            case 1:
                adError = AdErrorCode.ERROR_HTTP_ERROR;
                break;
            case 2:
                adError = AdErrorCode.ERROR_NETWORK;
                break;
            case 3:
                adError = AdErrorCode.ERROR_ZEUS_FAILED;
                break;
            case 4:
                adError = AdErrorCode.NETWORK_NO_FILL;
                break;
            case 5:
            case 13:
            case 14:
                adError = AdErrorCode.NETWORK_RETURN_NULL_RESULT;
                break;
            case 6:
                adError = AdErrorCode.NETWORK_TIMEOUT;
                break;
            case 7:
                adError = AdErrorCode.UPDATE_STRATEGY_FAIL_DEF;
                break;
            case 8:
                adError = AdErrorCode.ERROR_STRATEGY_JIT_CLOSE;
                break;
            case 9:
            case 10:
                adError = AdErrorCode.SERVER_ERROR;
                break;
            case 11:
                adError = AdErrorCode.UPDATE_STRATEGY_FAIL_SERVER_SIGN_VALID;
                break;
            case 12:
                adError = AdErrorCode.NETWORK_INVALID_PARAMETER;
                break;
            case 15:
                adError = AdErrorCode.UPDATE_STRATEGY_FAIL_SERVER_POSITION_NOT_EXISTS;
                break;
            case 16:
                adError = AdErrorCode.UPDATE_STRATEGY_FAIL_SERVER_APP_NOT_EXISTS;
                break;
            case 17:
                adError = AdErrorCode.UPDATE_STRATEGY_FAIL_SERVER_ADSOURCE_NOT_EXISTS;
                break;
            case 18:
            case 19:
            case 22:
                adError = AdErrorCode.UPDATE_STRATEGY_FAIL_SERVER_POSITION_STRATEGY_NOT_EXISTS;
                break;
            case 20:
                adError = AdErrorCode.ERROR_UNIT_JIT_STOPPED;
                break;
            case 21:
                adError = AdErrorCode.ERROR_UNIT_JIT_STOPPED_V5DEF;
                break;
            case 23:
                adError = AdErrorCode.UPDATE_STRATEGY_FAIL_SERVER_POSITION_IS_CLOSE;
                break;
            default:
                adError = AdErrorCode.UPDATE_STRATEGY_FAIL;
        }

        return adError;
    }
}
