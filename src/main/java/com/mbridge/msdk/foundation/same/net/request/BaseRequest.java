package com.mbridge.msdk.foundation.same.net.request;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.mbridge.msdk.config.AdUnitConfig;
import com.mbridge.msdk.config.ConfigCacheManager;
import com.mbridge.msdk.config.SdkConfig;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.dao.DbManager;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.net.DefaultRetryPolicy;
import com.mbridge.msdk.foundation.same.net.NetCallback;
import com.mbridge.msdk.foundation.same.net.NetConfig;
import com.mbridge.msdk.foundation.same.net.NetResponse;
import com.mbridge.msdk.foundation.same.net.Request;
import com.mbridge.msdk.foundation.same.net.RequestExecutor;
import com.mbridge.msdk.foundation.same.net.RequestSender;
import com.mbridge.msdk.foundation.same.net.RetryPolicy;
import com.mbridge.msdk.foundation.same.net.UserAgentProvider;
import com.mbridge.msdk.foundation.same.net.cache.DomainConfig;
import com.mbridge.msdk.foundation.same.net.cache.ResponseCache;
import com.mbridge.msdk.foundation.same.net.download.FormRequest;
import com.mbridge.msdk.foundation.same.net.download.JsonRequest;
import com.mbridge.msdk.foundation.same.net.download.StringRequest;
import com.mbridge.msdk.foundation.same.report.ReportBuilder;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.out.CustomInfoManager;
import com.garrilia.story.android.StringDecoder;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseRequest {
    private static final String TAG = BaseRequest.class.getSimpleName();
    protected Context context;

    public BaseRequest(Context context) {
        if (context == null) {
            this.context = SdkController.getInstance().getContext();
        } else {
            this.context = context.getApplicationContext();
        }
    }

    private void signRequest(int requestMethod, String url, RequestParams params, NetCallback netCallback, RetryPolicy retryPolicy) {
        String string = params.getParams().get(StringDecoder.decode("")) == null ? "" : params.getParams().get(StringDecoder.decode(""));
        long currentTimeMillis = System.currentTimeMillis();
        params.put(StringDecoder.decode(""), String.valueOf(currentTimeMillis));
        params.put(StringDecoder.decode(""), SameMD5.getMD5(currentTimeMillis + string));
        if (retryPolicy != null) {
            dispatch(requestMethod, url, params, retryPolicy, netCallback);
        } else {
            dispatch(requestMethod, url, params, new DefaultRetryPolicy(), netCallback);
        }
    }

    private void dispatch(int i, String str, RequestParams requestParams, RetryPolicy defaultRetryPolicy, NetCallback netCallback) {
        Request stringDownloadRequest = null;
        try {
            if (requestParams == null) {
                requestParams = new RequestParams();
            }
            appendCommonParams(str, requestParams);
            CommonParams.addRestrictedParams(requestParams);
            NetResponse cachedResponse = ResponseCache.getInstance().getCachedResponse(requestParams);
            if (cachedResponse != null && netCallback != null) {
                netCallback.onResponse(cachedResponse);
                return;
            }
        } catch (Exception e) {
            Log2.error(TAG, e.getMessage());
        }
        if (str.contains(DomainConfig.getInstance().ipv4)) {
            SdkConfig sdkConfigLoadConfig = ConfigCacheManager.getInstance().loadConfig(SdkController.getInstance().getAppId());
            int maxBackoff = 0;
            int sessionLimit = 0;
            String string = StringDecoder.decode("");
            String reportValue = "";
            if (sdkConfigLoadConfig != null) {
                maxBackoff = sdkConfigLoadConfig.getMaxBackoff();
                string = sdkConfigLoadConfig.getConfigId();
                try {
                    reportValue = (String) requestParams.getParams().get(StringDecoder.decode(""));
                    if (!ReportBuilder.shouldReport(sdkConfigLoadConfig, reportValue)) {
                        return;
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                sessionLimit = sdkConfigLoadConfig.getSessionLimit();
                requestParams.put(StringDecoder.decode(""), sdkConfigLoadConfig.getProxyUrl());
            }
            requestParams.put(StringDecoder.decode(""), string);
            try {
                if (maxBackoff != 2) {
                    if (maxBackoff == 1) {
                        RequestSender.getInstance().send(DomainConfig.getInstance().ipFallback, DomainConfig.getInstance().httpPort, requestParams.toString(), netCallback);
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(reportValue) || !ReportBuilder.shouldReport(sdkConfigLoadConfig, reportValue)) {
                        return;
                    }
                    if (sessionLimit == 1 || sessionLimit == 3) {
                        RequestSender.getInstance().send(DomainConfig.getInstance().ipFallback, DomainConfig.getInstance().httpPort, requestParams.toString(), netCallback);
                        return;
                    }
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        } else if (str.contains(DomainConfig.getInstance().dataUploadHost)) {
            if (requestParams != null) {
                str = str + StringDecoder.decode("") + requestParams.toString();
            }
            // Stored rows replace the body parameters
            JSONArray array = DbManager.getInstance().getArray();
            if (array != null) {
                String string2 = array.toString();
                requestParams = new RequestParams();
                requestParams.put(RequestParams.dataKey, string2);
            }
        }
        if (i == 0) {
            stringDownloadRequest = new StringRequest(1, str, requestParams.toString(), netCallback);
            stringDownloadRequest.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (i == 1) {
            stringDownloadRequest = new JsonRequest(1, str, requestParams.toString(), netCallback);
            stringDownloadRequest.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (i == 2) {
            stringDownloadRequest = new FormRequest(1, str, requestParams.toString(), netCallback);
            stringDownloadRequest.addHeader(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (stringDownloadRequest != null) {
            stringDownloadRequest.setRetryPolicy(defaultRetryPolicy);
            RequestExecutor.execute(stringDownloadRequest);
        }
    }

    public static void uploadFile(File file, String str, NetCallback netCallback) {
        RequestExecutor.getInstance().uploadFile(file, str, netCallback);
    }

    private void signAndDispatch(int requestMethod, String url, RequestParams params, NetCallback netCallback) {
        String string = params.getParams().get(StringDecoder.decode("")) == null ? "" : params.getParams().get(StringDecoder.decode(""));
        long currentTimeMillis = System.currentTimeMillis();
        params.put(StringDecoder.decode(""), String.valueOf(currentTimeMillis));
        params.put(StringDecoder.decode(""), SameMD5.getMD5(currentTimeMillis + string));
        dispatch(requestMethod, url, params, new DefaultRetryPolicy(), netCallback);
    }

    public final void requestForUnit(int requestMethod, RequestParams params, NetCallback netCallback, String campaignId) {
        requestForUnit(requestMethod, params, netCallback, campaignId, new DefaultRetryPolicy());
    }

    public final void requestForUnit(int requestMethod, RequestParams params, NetCallback netCallback, String campaignId, RetryPolicy retryPolicy) {
        SdkConfig defaultSdkConfig = ConfigCacheManager.getInstance().getConfigOrDefault(SdkController.getInstance().getAppId());
        int failStreak = TextUtils.isEmpty(campaignId) ? defaultSdkConfig.getDelayMs() : defaultSdkConfig.getFailStreak();
        String fallbackUrl2 = DomainConfig.getInstance().getFallbackUrl(campaignId, failStreak);
        if (failStreak < 2) {
            if (params == null) {
                params = new RequestParams();
            }
            if (retryPolicy == null) {
                signAndDispatch(requestMethod, fallbackUrl2, params, netCallback);
                return;
            } else {
                signRequest(requestMethod, fallbackUrl2, params, netCallback, retryPolicy);
                return;
            }
        }
        if (failStreak % 2 == 0) {
            if (params == null) {
                params = new RequestParams();
            }
            JSONArray array = DbManager.getInstance().getArray();
            if (array != null) {
                String string = array.toString();
                int currentIndex = DomainConfig.getInstance().getCurrentIndex();
                if (currentIndex > 0 && string.length() > currentIndex) {
                    requestSigned(requestMethod, fallbackUrl2, params, netCallback);
                    return;
                } else {
                    params.put(RequestParams.dataKey, string);
                }
            }
        }
        if (retryPolicy == null) {
            requestWithCache(requestMethod, fallbackUrl2, params, netCallback);
        } else {
            doRequest(requestMethod, fallbackUrl2, params, retryPolicy, netCallback, true);
        }
    }

    public final void requestNoCache(int requestMethod, String url, RequestParams params, NetCallback netCallback) {
        doRequest2(requestMethod, url, params, new DefaultRetryPolicy(), netCallback, false);
    }

    public final void doRequest(int requestMethod, String url, RequestParams params, RetryPolicy retryPolicy, NetCallback netCallback, boolean isCached) {
        doRequest2(requestMethod, url, params, retryPolicy, netCallback, isCached);
    }

    private void doRequest2(int requestMethod, String url, RequestParams params, RetryPolicy retryPolicy, NetCallback netCallback, boolean isCached) {
        try {
            if (params == null) {
                params = new RequestParams();
            }
            appendCommonParams(url, params);
            CommonParams.addRestrictedParams(params);
            String str = params.getParams().get(StringDecoder.decode("")) == null ? "" : params.getParams().get(StringDecoder.decode(""));
            long jCurrentTimeMillis = System.currentTimeMillis();
            params.put(StringDecoder.decode(""), String.valueOf(jCurrentTimeMillis));
            params.put(StringDecoder.decode(""), SameMD5.getMD5(jCurrentTimeMillis + str));
            NetResponse cachedResponse = ResponseCache.getInstance().getCachedResponse(params);
            if (cachedResponse != null && netCallback != null) {
                netCallback.onResponse(cachedResponse);
                return;
            }
        } catch (Exception e) {
            Log2.error(TAG, e.getMessage());
        }
        if (url.contains(DomainConfig.getInstance().hostUrlC) && DomainConfig.getInstance().useSecondary) {
            try {
                JSONObject jSONObject = new JSONObject();
                try {
                    String string = DomainConfig.getInstance().secondaryHost + Uri.parse(url).getPath();
                    jSONObject.put(StringDecoder.decode(""), string);
                    jSONObject.put(StringDecoder.decode(""), params.encode());
                } catch (Throwable th) {
                    Log2.debug(TAG, th.getMessage());
                }
                RequestSender.getInstance().send(DomainConfig.getInstance().secondaryHost, DomainConfig.getInstance().httpsPort, jSONObject.toString(), true, netCallback);
                return;
            } catch (Throwable th2) {
                Log2.debug(TAG, th2.getMessage());
            }
        }
        String str3 = url + StringDecoder.decode("") + params.toString();
        SdkConfig configOrDefault = ConfigCacheManager.getInstance().getConfigOrDefault(SdkController.getInstance().getAppId());
        // Overlong GET URLs are sent as POST instead
        if (str3.length() >= configOrDefault.getConnectTimeout() && str3.contains(DomainConfig.getInstance().hostUrlC)) {
            dispatch(requestMethod, url, params, retryPolicy, netCallback);
            return;
        }
        if (str3.length() >= configOrDefault.getReadTimeout() && isCached) {
            dispatch(requestMethod, url, params, retryPolicy, netCallback);
            return;
        }
        Request stringDownloadRequest = null;
        if (requestMethod == 0) {
            stringDownloadRequest = new StringRequest(0, str3, (String) null, netCallback);
        } else if (requestMethod == 1) {
            stringDownloadRequest = new JsonRequest(0, str3, (String) null, netCallback);
        } else if (requestMethod == 2) {
            stringDownloadRequest = new FormRequest(0, str3, (String) null, netCallback);
        }
        if (stringDownloadRequest != null) {
            stringDownloadRequest.setRetryPolicy(retryPolicy);
            stringDownloadRequest.setTimeout(stringDownloadRequest.getTimeout());
            RequestExecutor.execute(stringDownloadRequest);
        }
    }

    public void appendCommonParams(String str, RequestParams requestParams) {
        if (requestParams != null) {
            requestParams.put(StringDecoder.decode(""), CommonConstants.sdkVersion);
            String userAgent = UserAgentProvider.getUserAgent();
            if (userAgent == null) {
                userAgent = "";
            }
            requestParams.put(StringDecoder.decode(""), userAgent);
            requestParams.put(StringDecoder.decode(""), NetConfig.getInstance().getServerTime() + "");
            String str2 = requestParams.getParams().get(StringDecoder.decode(""));
            if (str2 != null) {
                String customInfoByUnitId = CustomInfoManager.getInstance().getCustomInfoByUnitId(str2, str);
                if (!TextUtils.isEmpty(customInfoByUnitId)) {
                    requestParams.put(StringDecoder.decode(""), customInfoByUnitId);
                }
                AdUnitConfig itemMarkingFirstUse = ConfigCacheManager.getInstance().getItemMarkingFirstUse(SdkController.getInstance().getAppId(), str2);
                if (itemMarkingFirstUse != null && !TextUtils.isEmpty(itemMarkingFirstUse.getCacheKey())) {
                    requestParams.put(StringDecoder.decode(""), itemMarkingFirstUse.getCacheKey());
                }
            }
        }
    }

    public final void requestWithCache(int requestMethod, String url, RequestParams params, NetCallback netCallback) {
        doRequest(requestMethod, url, params, new DefaultRetryPolicy(), netCallback, true);
    }

    public final void requestSigned(int requestMethod, String url, RequestParams params, NetCallback netCallback) {
        dispatch(requestMethod, url, params, new DefaultRetryPolicy(), netCallback);
    }
}
