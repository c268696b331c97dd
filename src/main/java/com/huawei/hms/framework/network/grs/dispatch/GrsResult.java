package com.huawei.hms.framework.network.grs.dispatch;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.garrilia.story.android.StringDecoder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class GrsResult {

    private static final String TAG = GrsResult.class.getSimpleName();

    private static final int GRSSDK_RETCODE_GRS_REQUEST_FAIL = 2;

    /**
     * Error code used when the response body names none.
     */
    private static final int GRSSDK_ERROR_CODE_OTHER = 9001;

    /**
     * HTTP status code of the response.
     */
    private int responseCode = 0;

    private long costTime;

    private long requestStartTime;

    private long requestEndTime;

    private String url;

    /**
     * Result data taken from a successful response body.
     */
    private String body;

    /**
     * Response header fields.
     */
    private Map<String, List<String>> headers;

    /**
     * Return code read from the response body.
     */
    private int retCode = GRSSDK_RETCODE_GRS_REQUEST_FAIL;

    /**
     * Error code.
     */
    private int errorCode = GRSSDK_ERROR_CODE_OTHER;

    /**
     * Error description.
     */
    private String errorDesc = "";

    /**
     * Additional information.
     */
    private String extraInfo = "";

    /**
     * Expiration time in milliseconds since the epoch.
     */
    private String expireAt = "";

    /**
     * Retry delay in milliseconds, read from a 503 response.
     */
    private long cacheDuration = 0;

    private Exception exception;

    private byte[] rawBody;
    private int source;

    public GrsResult(Exception e, long costTime) {
        this.exception = e;
        this.costTime = costTime;
    }

    public GrsResult(int responseCode, Map<String, List<String>> headers, byte[] rawBody,
        long costTime) {
        this.responseCode = responseCode;
        this.headers = headers;
        this.rawBody = rawBody;
        this.costTime = costTime;
        parseResponse();
    }

    /**
     * Parse the expiration time.
     */
    private void parseExpiration(Map<String, String> headersMap) {
        long cacheTime = 0;
        if (headersMap != null && headersMap.size() > 0) {
            if (headersMap.containsKey(StringDecoder.decode(""))) {
                String cacheTimeExpires = headersMap.get(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(cacheTimeExpires)
                    && cacheTimeExpires.contains(StringDecoder.decode(""))) {
                    int index = cacheTimeExpires.indexOf(StringDecoder.decode(""))
                        + StringDecoder.decode("").length();
                    try {
                        cacheTime = Long.parseLong(cacheTimeExpires.substring(index));
                        Logger.v(TAG, StringDecoder.decode(""), cacheTime);
                    } catch (NumberFormatException ex) {
                        Logger.w(TAG, StringDecoder.decode(""), ex);
                    }
                }
            } else if (headersMap.containsKey(StringDecoder.decode(""))) {
                String expires = headersMap.get(StringDecoder.decode(""));
                Logger.v(TAG, StringDecoder.decode(""), expires);
                DateFormat sdf = new SimpleDateFormat(
                    StringDecoder.decode(""), Locale.ROOT);
                String date = null;
                if (headersMap.containsKey(StringDecoder.decode(""))) {
                    date = headersMap.get(StringDecoder.decode(""));
                }
                try {
                    Date expiresDate = sdf.parse(expires);
                    Date currentDate = TextUtils.isEmpty(date) ? new Date() : sdf.parse(date);
                    cacheTime = (expiresDate.getTime() - currentDate.getTime()) / 1000;
                } catch (ParseException ex) {
                    Logger.w(TAG, StringDecoder.decode(""), ex);
                }
            } else {
                Logger.i(TAG, StringDecoder.decode(""));
            }
            /* Fall back to one day when the value is missing or out of range. */
            if (cacheTime <= 0 || cacheTime > 30 * 24 * 60 * 60 * 1.0) {
                cacheTime = 24 * 60 * 60 * 1;
            }

            cacheTime = cacheTime * 1000;
            Logger.v(TAG, StringDecoder.decode(""), cacheTime);
            setExpireAt(String.valueOf(cacheTime + System.currentTimeMillis()));
        } else {
            Logger.w(TAG, StringDecoder.decode(""));
        }
    }

    private void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    private void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    /**
     * Parse the processing period of the 503 request.
     */
    private void parseRetryAfter(Map<String, String> headerMaps) {
        long retryAfter = 0;
        if (headerMaps != null && headerMaps.size() > 0) {
            if (headerMaps.containsKey(StringDecoder.decode(""))) {
                String retryAfterStr = headerMaps.get(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(retryAfterStr)) {
                    try {
                        retryAfter = Long.parseLong(retryAfterStr);
                    } catch (NumberFormatException ex) {
                        Logger.w(TAG, StringDecoder.decode(""), ex);
                    }
                }
            }
            retryAfter = retryAfter * 1000;
            Logger.v(TAG, StringDecoder.decode(""), retryAfter);
            this.setCacheDuration(retryAfter);
        } else {
            Logger.w(TAG, StringDecoder.decode(""));
        }
    }

    private void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    private void setCacheDuration(long cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    private void setBody(String body) {
        this.body = body;
    }

    private void setExpireAt(String expireAt) {
        this.expireAt = expireAt;
    }

    private void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    private void parseResponse() {
        parseHeaders();
        parseBody();
    }

    /**
     * Set the expiration time or the retry delay for the current request.
     * The obtained content is processed from the headers.
     */
    private void parseHeaders() {
        if (!isOk() && !isServiceUnavailable()) {
            return;
        }
        Map<String, String> headerMaps = buildHeaderMap();
        if (isOk()) {
            parseExpiration(headerMaps);
        }
        if (isServiceUnavailable()) {
            parseRetryAfter(headerMaps);
        }
    }

    private Map<String, String> buildHeaderMap() {
        Map<String, String> headerMaps = new HashMap<>(16);
        if (headers != null && headers.size() > 0) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                headerMaps.put(entry.getKey(), entry.getValue().get(0));
            }
        } else {
            Logger.v(TAG, StringDecoder.decode(""));
        }
        return headerMaps;
    }

    /**
     * Process the returned body information.
     */
    private void parseBody() {
        /* Process body information. */
        if (!isOk()) {
            Logger.i(TAG, StringDecoder.decode(""));
            setRetCode(GRSSDK_RETCODE_GRS_REQUEST_FAIL);
            return;
        }
        try {
            String str = StringUtils.byte2Str(rawBody);
            JSONObject jsonObject = new JSONObject(str);
            int retCodeRegister = -1;
            if (jsonObject.has(StringDecoder.decode(""))) {
                retCodeRegister = jsonObject.getInt(StringDecoder.decode(""));
            } else if (jsonObject.has(StringDecoder.decode(""))) {
                retCodeRegister = jsonObject.getInt(StringDecoder.decode(""));
            } else {
                Logger.e(TAG, StringDecoder.decode(""));
            }
            setRetCode(retCodeRegister);
            boolean statusValidateFail = retCodeRegister == 0 && str.contains(StringDecoder.decode(""));
            if (retCodeRegister == 1 || statusValidateFail) {
                setBody(jsonObject.getJSONObject(StringDecoder.decode("")).toString());
                if (statusValidateFail) {
                    setExtraInfo(jsonObject.has(StringDecoder.decode(""))
                        ? jsonObject.getString(StringDecoder.decode(""))
                        : "");
                }
            } else {
                setRetCode(GRSSDK_RETCODE_GRS_REQUEST_FAIL);
                setErrorCode(jsonObject.has(StringDecoder.decode(""))
                    ? jsonObject.getInt(StringDecoder.decode(""))
                    : GRSSDK_ERROR_CODE_OTHER);
                setErrorDesc(jsonObject.has(StringDecoder.decode(""))
                    ? jsonObject.getString(StringDecoder.decode(""))
                    : "");
            }
        } catch (JSONException ex) {
            Logger.w(TAG, StringDecoder.decode(""), ex);
            setRetCode(GRSSDK_RETCODE_GRS_REQUEST_FAIL);
        }
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setRequestEndTime(long requestEndTime) {
        this.requestEndTime = requestEndTime;
    }

    public String getBody() {
        return body;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public long getCacheDuration() {
        return cacheDuration;
    }

    public int getRetCode() {
        return retCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isOk() {
        return responseCode == HttpsURLConnection.HTTP_OK;
    }

    public boolean isServiceUnavailable() {
        return responseCode == HttpsURLConnection.HTTP_UNAVAILABLE;
    }

    public Exception getException() {
        return exception;
    }

    public String getUrl() {
        return url;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public long getRequestStartTime() {
        return requestStartTime;
    }

    public long getRequestEndTime() {
        return requestEndTime;
    }

    public long getCostTime() {
        return costTime;
    }

}
