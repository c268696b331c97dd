package com.mbridge.msdk.video.module.report;

import android.text.TextUtils;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.net.cache.DomainConfig;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.same.report.BatchReportManager;
import com.mbridge.msdk.foundation.same.report.ReportBuilder;
import com.mbridge.msdk.foundation.same.report.network.ReportListener;
import com.mbridge.msdk.foundation.same.report.network.ReportRequest;
import com.mbridge.msdk.foundation.tools.StringUtils3;
import com.mbridge.msdk.videocommon.setting.ConfigManager;
import com.garrilia.story.android.StringDecoder;

/**
 * 视频上报事件
 */
public final class TrackingReporter {

    /**
     * 发送请求
     *
     * @param requestParams 请求参数
     */
    private static void sendReport(RequestParams requestParams) {
        if (requestParams == null) {
            return;
        }
        try {
            ReportRequest reportRequest = new ReportRequest(SdkController.getInstance().getContext());
            String cacheId = ConfigManager.getInstance().getConfig().getKey();
            requestParams.put(StringDecoder.decode(""), cacheId);
            reportRequest.post(0, DomainConfig.getInstance().ipv4, requestParams, new ReportListener() {
                @Override
                public final void onSuccess(String str) {
                }

                @Override
                public final void onFailed(String str) {
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * 奖励、视频事件上报
     *
     * @param unitId              unitId
     * @param campaignEx          campaign
     * @param validImpressionType validImpressionType
     * @param failedImpression    failedImpression
     */
    public static void reportCampaignEvent(String unitId, CampaignEx campaignEx, int validImpressionType, String failedImpression) {
        String requestId = null;
        String requestType = null;
        String unitIdNotice = null;
        String rewardName = null;
        String rewardAmount = null;
        if (TextUtils.isEmpty(unitId) || campaignEx == null) {
            return;
        }
        try {
            requestId = campaignEx.getRequestId();
            requestType = campaignEx.getId();
            unitIdNotice = campaignEx.getRequestIdNotice();
            CampaignEx.RewardTemplateMode rewardTemplateMode = campaignEx.getRewardTemplateMode();
            rewardName = "";
            rewardAmount = "";
            if (rewardTemplateMode != null) {
                String templateName = rewardTemplateMode.getRewardName();
                rewardAmount = rewardTemplateMode.getRewardAmount() + "";
                if (!TextUtils.isEmpty(templateName)) {
                    rewardName = StringUtils3.encode(templateName, StringDecoder.decode(""));
                }
            }
        } catch (Exception ignored) {
            // 出错时以空值上报
            requestId = "";
            requestType = "";
            unitIdNotice = "";
            rewardName = "";
            rewardAmount = "";
        } finally {
            sendCampaignReport(unitId, requestId, requestType, unitIdNotice, validImpressionType, failedImpression, rewardName, rewardAmount);
        }
    }

    /**
     * 发送激励、视频请求上报
     *
     * @param unitId              unitId
     * @param requestId           requestId
     * @param requestType         requestType
     * @param unitIdNotice        unitIdNotice
     * @param validImpressionType validImpressionType
     * @param failedImpressionUrl failedImpressionUrl
     * @param rewardName          奖励名
     * @param rewardAmount        奖励数量
     */
    private static void sendCampaignReport(String unitId, String requestId, String requestType, String unitIdNotice, int validImpressionType,
                                           String failedImpressionUrl, String rewardName, String rewardAmount) {
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        if (TextUtils.isEmpty(requestType)) {
            return;
        }
        if (TextUtils.isEmpty(unitIdNotice)) {
            return;
        }
        try {
            StringBuilder b = new StringBuilder(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(requestId);
            b.append(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(requestType);
            b.append(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(unitIdNotice);
            b.append(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(validImpressionType);
            b.append(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(unitId);
            b.append(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(failedImpressionUrl);
            b.append(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(rewardName);
            b.append(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(rewardAmount);
            if (BatchReportManager.getInstance().isBatchEnabled()) {
                BatchReportManager.getInstance().addReport(b.toString());
            } else {
                RequestParams requestParams = ReportBuilder.build(b.toString(), SdkController.getInstance().getContext(), unitId);
                if (requestParams != null) {
                    sendReport(requestParams);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * url上报
     *
     * @param unitId         unitId
     * @param requestId      requestId
     * @param reportUrlType  reportUrlType
     * @param isReady        isReady
     * @param urlList        url
     * @param effectiveClick effectiveClick
     * @param eCpm           eCpm
     * @param sessionId      sessionId
     */
    public static void reportTrackingEvent(String unitId, String requestId, String reportUrlType, String isReady, String urlList, String effectiveClick, String eCpm, String sessionId) {

        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        if (TextUtils.isEmpty(eCpm)) {
            return;
        }
        if (TextUtils.isEmpty(effectiveClick)) {
            return;
        }
        try {
            StringBuilder b = new StringBuilder(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(requestId);
            b.append(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(effectiveClick);
            b.append(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(eCpm);
            b.append(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(isReady);
            b.append(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(unitId);
            b.append(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(urlList);
            b.append(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(reportUrlType);
            b.append(StringDecoder.decode(""));

            b.append(StringDecoder.decode(""));
            b.append(sessionId);
            if (BatchReportManager.getInstance().isBatchEnabled()) {
                BatchReportManager.getInstance().addReport(b.toString());
            } else {
                RequestParams requestParams = ReportBuilder.build(b.toString(), SdkController.getInstance().getContext(), unitId);
                if (requestParams != null) {
                    sendReport(requestParams);
                }

            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 两个String数组的上报
     *
     * @param unitId           unitId
     * @param requestId        requestId
     * @param reportArrayNames reportArrayNames
     * @param isReady          isReady
     * @param firstUrlArray    第一组url
     * @param secondUrlArray   第二组url
     */
    public static void reportArrayEvent(String unitId, String requestId, String reportArrayNames, String isReady, String[] firstUrlArray, String[] secondUrlArray) {
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        if (firstUrlArray == null) {
            return;
        }
        if (firstUrlArray.length == 0) {
            return;
        }
        if (secondUrlArray == null) {
            return;
        }
        if (secondUrlArray.length == 0) {
            return;
        }
        try {

            StringBuilder b = new StringBuilder(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(reportArrayNames);
            b.append(StringDecoder.decode(""));

            b.append(StringDecoder.decode(""));
            b.append(requestId);
            b.append(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(unitId);
            b.append(StringDecoder.decode(""));
            b.append(StringDecoder.decode(""));
            b.append(isReady);
            b.append(StringDecoder.decode(""));


            StringBuilder firstUrlsBuilder = new StringBuilder();
            for (int i = 0; i < firstUrlArray.length; i++) {
                String u = firstUrlArray[i];
                if (!TextUtils.isEmpty(u)) {
                    firstUrlsBuilder.append(u);
                    if (i < firstUrlArray.length - 1) {
                        firstUrlsBuilder.append(StringDecoder.decode(""));
                    }
                }
            }
            b.append(StringDecoder.decode(""));
            b.append(firstUrlsBuilder.toString());
            b.append(StringDecoder.decode(""));
            String secondUrls = "";
            for (int j = 0; j < secondUrlArray.length; j++) {
                String u = secondUrlArray[j];
                if (!TextUtils.isEmpty(u)) {
                    secondUrls += u;
                    if (j < secondUrlArray.length - 1) {
                        secondUrls += StringDecoder.decode("");
                    }
                }
            }
            b.append(StringDecoder.decode(""));
            b.append(secondUrls);
            if (BatchReportManager.getInstance().isBatchEnabled()) {
                BatchReportManager.getInstance().addReport(b.toString());
            } else {
                RequestParams requestParams = ReportBuilder.build(b.toString(), SdkController.getInstance().getContext(), unitId);
                if (requestParams != null) {
                    sendReport(requestParams);
                }

            }
        } catch (Exception ignored) {
        }
    }

}
