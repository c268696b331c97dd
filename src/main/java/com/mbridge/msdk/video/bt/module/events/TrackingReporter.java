package com.mbridge.msdk.video.bt.module.events;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.db.DatabaseHelper;
import com.mbridge.msdk.foundation.db.ReportRecordDao;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.ReportRecord;
import com.mbridge.msdk.foundation.same.net.cache.DomainConfig;
import com.mbridge.msdk.foundation.same.net.request.RequestParams;
import com.mbridge.msdk.foundation.same.report.BatchReportManager;
import com.mbridge.msdk.foundation.same.report.ReportBuilder;
import com.mbridge.msdk.foundation.same.report.request.ReportListener;
import com.mbridge.msdk.foundation.same.report.request.ReportRequest;
import com.mbridge.msdk.foundation.tools.DeviceUtil;
import com.mbridge.msdk.foundation.tools.Log2;
import com.mbridge.msdk.videocommon.setting.ConfigManager;
import com.garrilia.story.android.StringDecoder;

import java.net.URLEncoder;

public class TrackingReporter {

    private final static String tag = TrackingReporter.class.getName();

    /**
     * Reports an ad callback event to the server.
     * 
     * @param context context
     * @param campaign the campaign obj
     * @param eventType event type
     */
    public static void reportEvent(Context context, CampaignEx campaign,
            String eventType) {

        try {
            if (context == null || campaign == null
                    || TextUtils.isEmpty(eventType)) {
                return;
            }

            StringBuffer reportUrl = new StringBuffer();
            reportUrl.append(StringDecoder.decode(""));

            reportUrl.append(StringDecoder.decode("")
                    + DeviceUtil.getContextParam(context)
                    + StringDecoder.decode(""));
            reportUrl.append(StringDecoder.decode("")
                    + eventType
                    + StringDecoder.decode(""));
            reportUrl.append(StringDecoder.decode("")
                    + campaign.getId()
                    + StringDecoder.decode(""));
            reportUrl.append(StringDecoder.decode(""));
            reportUrl.append(StringDecoder.decode(""));

            if (campaign != null && campaign.getAdType() == 287) {
                reportUrl.append(StringDecoder.decode(""));
            } else if (campaign != null && campaign.getAdType() == 94) {
                reportUrl.append(StringDecoder.decode(""));
            } else {
                reportUrl.append(StringDecoder.decode(""));
            }

            String endCardUrl = campaign.getendcard_url();
            if (!TextUtils.isEmpty(endCardUrl)) {
                reportUrl.append(StringDecoder.decode("")
                        + URLEncoder.encode(endCardUrl)
                        + StringDecoder.decode(""));
            }

            reportUrl.append(StringDecoder.decode("")
                    + DeviceUtil.getDeviceParam()
                    + StringDecoder.decode(""));

            if (campaign != null) {
                reportUrl.append(StringDecoder.decode(""));
                reportUrl.append(campaign.getRequestId());
                reportUrl.append(StringDecoder.decode(""));
                reportUrl.append(StringDecoder.decode("")
                        + campaign.getRequestIdNotice());
                reportUrl.append(StringDecoder.decode(""));
                reportUrl.append(StringDecoder.decode(""));
                reportUrl.append(campaign.getAdSpaceT());
            }

            if (BatchReportManager.getInstance().isBatchEnabled()) {
                BatchReportManager.getInstance().addReport(reportUrl.toString());
            } else {
                sendReport(context, reportUrl.toString(), eventType);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void reportEventExtended(Context context,
            CampaignEx campaign, String eventType, String eventValue) {

        try {
            if (context == null || campaign == null
                    || TextUtils.isEmpty(eventType)
                    | TextUtils.isEmpty(eventValue)) {
                return;
            }

            StringBuffer reportUrl = new StringBuffer();
            reportUrl.append(StringDecoder.decode(""));

            reportUrl.append(StringDecoder.decode("")
                    + DeviceUtil.getContextParam(context)
                    + StringDecoder.decode(""));
            reportUrl.append(StringDecoder.decode("")
                    + eventType
                    + StringDecoder.decode(""));
            reportUrl.append(StringDecoder.decode("")
                    + campaign.getId()
                    + StringDecoder.decode(""));

            reportUrl.append(StringDecoder.decode("")
                    + eventValue
                    + StringDecoder.decode(""));

            reportUrl.append(StringDecoder.decode(""));

            if (!TextUtils.isEmpty(campaign.getendcard_url())) {
                reportUrl.append(StringDecoder.decode("")
                        + URLEncoder.encode(campaign.getendcard_url())
                        + StringDecoder.decode(""));
            }

            reportUrl.append(StringDecoder.decode("") + DeviceUtil.getDeviceParam()
                    + StringDecoder.decode(""));
            if (campaign != null && campaign.getAdType() == 287) {
                reportUrl.append(StringDecoder.decode(""));
            } else if (campaign != null && campaign.getAdType() == 94) {
                reportUrl.append(StringDecoder.decode(""));
            } else {
                reportUrl.append(StringDecoder.decode(""));
            }

            if (campaign != null) {
                reportUrl.append(StringDecoder.decode(""));
                reportUrl.append(campaign.getRequestId());
                reportUrl.append(StringDecoder.decode(""));
                reportUrl.append(StringDecoder.decode("")
                        + campaign.getRequestIdNotice());
                reportUrl.append(StringDecoder.decode(""));
                reportUrl.append(StringDecoder.decode("")
                        + campaign.getAdSpaceT());
            }
            if (BatchReportManager.getInstance().isBatchEnabled()) {
                BatchReportManager.getInstance().addReport(reportUrl.toString());
            } else {
                sendReport(context, reportUrl.toString(), eventType);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the report; on failure it is stored in the database.
     */
    private static void sendReport(Context context, String url,
            String eventType) {
        if (SdkController.getInstance().getContext() != null) {
            context = SdkController.getInstance().getContext();
        }
        if (context != null && !TextUtils.isEmpty(url)
                && !TextUtils.isEmpty(eventType)) {
            try {
                final ReportRequest reportRequest = new ReportRequest(context);
                RequestParams params = ReportBuilder.buildParams(url, context,
                        eventType);
                String key = ConfigManager.getInstance().getConfig().getKey();
                params.put(StringDecoder.decode(""), key);
                final Context appContext = context;
                reportRequest.send(0, DomainConfig
                        .getInstance().ipv4, params, new ReportListener() {

                    @Override
                    public final void onSuccess(String message) {
                        Log2.error(tag, message);
                    }

                    @Override
                    public final void onFailure(String errorMessage) {
                        ReportRecord ssc = new ReportRecord();
                        ssc.setUrl(url);
                        ssc.setTimestamp(System.currentTimeMillis());
                        ssc.setCount(0);
                        ssc.setType(StringDecoder.decode(""));
                        ssc.setDomain(DomainConfig.getInstance().ipv4);
                        ReportRecordDao
                                .getInstance(
                                        DatabaseHelper
                                                .getInstance(appContext))
                                .insert(ssc);
                        Log2.error(tag, errorMessage);
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
                Log2.error(tag, e.getMessage());
            }
        }
    }

}
