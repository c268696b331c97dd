package com.mbridge.msdk.video.dynview.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.click.ClickHelper;
import com.mbridge.msdk.click.manager.ClickManager;
import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.CampaignUnit;
import com.mbridge.msdk.foundation.same.CommonConstants;
import com.mbridge.msdk.foundation.same.net.cache.DomainConfig;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.same.report.BatchReportManager;
import com.mbridge.msdk.foundation.same.report.ReportBuilder;
import com.mbridge.msdk.foundation.same.report.request.ReportRequest;
import com.mbridge.msdk.foundation.tools.CampaignUtils;
import com.mbridge.msdk.foundation.tools.DeviceUtils;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.foundation.tools.StringUtils3;
import com.garrilia.story.android.StringDecoder;

public class ReportUtils {
    static final String TAG = ReportUtils.class.getName();

    public static void reportVideoTracking(Context context, CampaignEx campaignEx, String unitId) {
        if (context != null && campaignEx != null) {
            if (!(campaignEx == null || campaignEx.getNativeVideoTracking() == null || campaignEx.getNativeVideoTracking().getTrackingUrls() == null)) {
                ClickHelper.trackUrls(context, campaignEx, campaignEx.getCampaignUnitId(), campaignEx.getNativeVideoTracking().getTrackingUrls(), false, false);
            }
            new ClickHelper(context, unitId).track(campaignEx);
        }
    }

    public static void reportReward(CampaignEx campaignEx, Context context, String reportData, String unitId, String extraInfo) {
        Throwable e;
        try {
            if (context != null && !TextUtils.isEmpty(reportData) && !TextUtils.isEmpty(unitId)) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(StringDecoder.decode("") + DeviceUtils.getNetworkType(context) + StringDecoder.decode(""));
                stringBuffer.append(StringDecoder.decode("") + unitId + StringDecoder.decode(""));
                if (!TextUtils.isEmpty(CommonConstants.customParam)) {
                    stringBuffer.append(StringDecoder.decode("") + CommonConstants.customParam + StringDecoder.decode(""));
                }
                if (!TextUtils.isEmpty(CommonConstants.extraParam)) {
                    stringBuffer.append(StringDecoder.decode("") + CommonConstants.extraParam + StringDecoder.decode(""));
                }
                stringBuffer.append(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(extraInfo)) {
                    stringBuffer.append(StringDecoder.decode(""));
                    stringBuffer.append(extraInfo);
                    stringBuffer.append(StringDecoder.decode(""));
                }
                stringBuffer.append(StringDecoder.decode("") + reportData);
                if (!(campaignEx == null || campaignEx.getRewardTemplateMode() == null)) {
                    stringBuffer.append(StringDecoder.decode(""));
                    stringBuffer.append(CampaignUtils.encode(campaignEx.getRewardTemplateMode().getTemplateData()));
                }
                // Batched reporting queues the entry; otherwise it is sent right away
                if (BatchReportManager.getInstance().isBatchMode()) {
                    BatchReportManager.getInstance().addReport(stringBuffer.toString());
                } else {
                    String report = stringBuffer.toString();
                    if (!(context == null || TextUtils.isEmpty(report))) {
                        try {
                            ReportRequest reportRequest = new ReportRequest(context);
                            RequestParams params = ReportBuilder.buildParams(report, context);
                            reportRequest.post(0, DomainConfig.getInstance().ipv4, params, new ReportUtils$1());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Log2.d(TAG, ex.getMessage());
                        }
                    }
                }
            }
        } catch (Throwable ex) {
            e = ex;
            e.printStackTrace();
        }
    }

    public static void reportEndcardImpression(CampaignUnit campaignUnit, int index, int type, String defaultUnitId) {
        if (campaignUnit != null && campaignUnit.getAds() != null && campaignUnit.getAds().size() > 0 && campaignUnit.getAds().get(index) != null) {
            CharSequence unitId = StringUtils3.getUrlParam(((CampaignEx) campaignUnit.getAds().get(index)).getendcard_url(), StringDecoder.decode(""));
            if (TextUtils.isEmpty(unitId)) {
                unitId = StringUtils3.getUrlParam(((CampaignEx) campaignUnit.getAds().get(index)).getendcard_url(), StringDecoder.decode(""));
            }
            if (TextUtils.isEmpty(unitId)) {
                unitId = defaultUnitId;
            }
            String url = "";
            int reportType = 0;
            switch (type) {
                case 0:
                    reportType = ClickManager.TYPE_LOAD;
                    url = ((CampaignEx) campaignUnit.getAds().get(index)).getImpressionURL();
                    break;
                case 1:
                    reportType = ClickManager.TYPE_CLICK;
                    url = ((CampaignEx) campaignUnit.getAds().get(index)).getOnlyImpressionURL();
                    break;
            }
            if (!TextUtils.isEmpty(url)) {
                ClickHelper.trackUrl(SdkController.getInstance().getContext(), (CampaignEx) campaignUnit.getAds().get(index), (String) unitId, url, false, true, reportType);
            }
        }
    }
}
