package com.mbridge.msdk.mbbanner.common.request;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.same.a.CampaignCache;
import com.mbridge.msdk.foundation.same.net.cache.HeaderUtils;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.tools.CampaignUtils;
import com.mbridge.msdk.foundation.tools.SameMD5;
import com.mbridge.msdk.mbbanner.common.util.BannerUtils;
import com.garrilia.story.android.StringDecoder;

public class BannerRequestFactory {
    private static final String logTag = BannerRequestFactory.class.getSimpleName();

    public static RequestParams buildRequest(boolean isOnlyImpression, Context context, String unitId, String sessionId, int availableCount, BannerRequestParams requestParams) {
        String appId = SdkController.getInstance().getAppId();
        String sign = SameMD5.getMD5(SdkController.getInstance().getAppId() + SdkController.getInstance().getAppKey());
        String ping = CampaignUtils.getUnitParam(context, unitId);
        String recordsJson = CampaignCache.getRecordsJson(unitId, StringDecoder.decode(""));
        String closeIds = BannerUtils.getCloseIds(unitId);
        RequestParams params = new RequestParams();
        HeaderUtils.addHeader(params, StringDecoder.decode(""), appId);
        HeaderUtils.addHeader(params, StringDecoder.decode(""), unitId);
        if (!TextUtils.isEmpty(requestParams.getPlacementId())) {
            HeaderUtils.addHeader(params, MBridgeConstans.PLACEMENT_ID, requestParams.getPlacementId());
        }
        HeaderUtils.addHeader(params, StringDecoder.decode(""), sign);
        HeaderUtils.addHeader(params, StringDecoder.decode(""), StringDecoder.decode(""));
        HeaderUtils.addHeader(params, StringDecoder.decode(""), StringDecoder.decode(""));
        HeaderUtils.addHeader(params, RequestParams.keythird, ping);
        HeaderUtils.addHeader(params, StringDecoder.decode(""), StringDecoder.decode(""));
        HeaderUtils.addHeader(params, RequestParams.keyPrimary, sessionId);
        HeaderUtils.addHeader(params, StringDecoder.decode(""), StringDecoder.decode(""));
        HeaderUtils.addHeader(params, StringDecoder.decode(""), "" + availableCount);
        HeaderUtils.addHeader(params, RequestParams.keyScend, recordsJson);
        HeaderUtils.addHeader(params, StringDecoder.decode(""), closeIds);
        HeaderUtils.addHeader(params, StringDecoder.decode(""), "" + requestParams.getBannerType());
        HeaderUtils.addHeader(params, StringDecoder.decode(""), "" + requestParams.getRefreshTime());
        if (!TextUtils.isEmpty(requestParams.getTargetUnitId())) {
            HeaderUtils.addHeader(params, StringDecoder.decode(""), "" + requestParams.getTargetUnitId());
        }
        return params;
    }
}
