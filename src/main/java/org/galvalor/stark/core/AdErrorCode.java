package org.galvalor.stark.core;

public enum AdErrorCode {
    UNSPECIFIED("1000", "unspecified", "unspecified"),
    INTERNAL_ERROR("1001", "internal error", "internal_error"),
    SERVER_ERROR("1002", "server error", "server_error"),
    NETWORK_ERROR("1003", "network error", "network_error"),
    NETWORK_NO_FILL("1004", "network no fill", "network_no_fill"),
    NETWORK_NOT_INITIALIZED("1005", "network not initialized", "network_not_initialized"),
    SDK_NOT_INITIALIZED("1006", "sdk not initialized", "sdk_not_initialized"),
    NO_FILL("1007", "no fill", "no_fill"),
    AD_EMPTY("1008", "ad empty", "ad_empty"),
    NO_CONTENT("1009", "no content", "no_content"),
    NO_VALID_AD("1010", "no valid ad", "no_valid_ad"),
    NO_MATCHED_AD("1011", "no matched ad", "no_matched_ad"),
    NO_RESPONSE("1012", "no response", "no_response"),
    NULL_RESPONSE("1013", "null response", "null_response"),
    INVALID_RESPONSE("1014", "invalid response", "invalid_response"),
    INVALID_STRATEGY("1015", "invalid strategy", "invalid_strategy"),
    REQUEST_FAILED("1016", "request failed", "request_failed"),
    REQUEST_IN_PROGRESS("1017", "request in progress", "request_in_progress"),
    INVALID_PARAMETER("1018", "invalid parameter", "invalid_parameter"),
    INVALID_PLACEMENT_ID("1019", "invalid placement id", "invalid_placement_id"),
    APP_ID_EMPTY("1020", "app id empty", "app_id_empty"),
    ACTIVITY_EMPTY("1021", "activity empty", "activity_empty"),
    NO_ACTIVITY("1022", "no activity", "no_activity"),
    AD_LOADING("1023", "ad loading", "ad_loading"),
    AD_ALREADY_LOADED("1024", "ad already loaded", "ad_already_loaded"),
    AD_ALREADY_CACHED("1025", "ad already cached", "ad_already_cached"),
    LOAD_TOO_FREQUENTLY("1026", "load too frequently", "load_too_frequently"),
    LOAD_CAP_REACHED("1027", "load cap reached", "load_cap_reached"),
    IMPRESSION_CAP_REACHED("1028", "impression cap reached", "impression_cap_reached"),
    LOAD_EXCEPTION("1029", "load exception", "load_exception");

    public final String code;
    public final String message;
    public final String trackingCode;

    AdErrorCode(String code, String message, String trackingCode) {
        this.code = code;
        this.message = message;
        this.trackingCode = trackingCode;
    }
}
