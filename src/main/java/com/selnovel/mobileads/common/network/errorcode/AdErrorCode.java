package com.selnovel.mobileads.common.network.errorcode;

/**
 * @Title: AdErrorCode
 * @Package com.selnovel.mobileads.common.network.errorcode
 */
public enum AdErrorCode {
    RESULT_0K("0", "ok"),
    NETWORK_NO_FILL("1001", "no fill"),
    NETWORK_TIMEOUT("1002", "timeout"),
    NETWORK_INVALID_PARAMETER("1003", "invalid parameter"),
    NETWORK_RETURN_NULL_RESULT("1004", "null result"),
    CONNECTION_ERROR("1005", "connection error"),
    SERVER_ERROR("1006", "server error"),
    ERROR_HTTP_ERROR("1007", "http error"),
    ERROR_NETWORK("1008", "network error"),
    ERROR_ZEUS_FAILED("1009", "request failed"),
    ERROR_STRATEGY_JIT_CLOSE("1010", "strategy closed"),
    ERROR_UNIT_JIT_STOPPED("1011", "unit stopped"),
    ERROR_UNIT_JIT_STOPPED_V5DEF("1012", "unit stopped by version"),
    SHOW_ERROR("2001", "show error"),
    SHOW_ACTIVITY_ERROR("2002", "show activity error"),
    UPDATE_OFFER_FAIL("3001", "offer update failed"),
    UPDATE_OFFER_FAIL_CACHE("3002", "offer cache failed"),
    UPDATE_OFFER_FAIL_EXPIRED("3003", "offer expired"),
    UPDATE_OFFER_FAIL_SERVER_APP_NOT_EXISTS("3004", "app not exists"),
    UPDATE_OFFER_FAIL_SERVER_POSITION_NOT_EXISTS("3005", "position not exists"),
    UPDATE_OFFER_FAIL_SERVER_ADSOURCE_NOT_EXISTS("3006", "ad source not exists"),
    UPDATE_OFFER_FAIL_SERVER_POSITION_STRATEGY_NOT_EXISTS("3007", "position strategy not exists"),
    UPDATE_OFFER_FAIL_SERVER_POSITION_IS_CLOSE("3008", "position closed"),
    UPDATE_STRATEGY_FAIL("4001", "strategy update failed"),
    UPDATE_STRATEGY_FAIL_DEF("4002", "default strategy"),
    UPDATE_STRATEGY_FAIL_SERVER_SIGN_VALID("4003", "sign invalid"),
    UPDATE_STRATEGY_FAIL_SERVER_APP_NOT_EXISTS("4004", "app not exists"),
    UPDATE_STRATEGY_FAIL_SERVER_POSITION_NOT_EXISTS("4005", "position not exists"),
    UPDATE_STRATEGY_FAIL_SERVER_ADSOURCE_NOT_EXISTS("4006", "ad source not exists"),
    UPDATE_STRATEGY_FAIL_SERVER_POSITION_STRATEGY_NOT_EXISTS("4007", "position strategy not exists"),
    UPDATE_STRATEGY_FAIL_SERVER_POSITION_IS_CLOSE("4008", "position closed");

    public final String code;
    public final String message;

    AdErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
