package com.mbridge.msdk.click.report;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.mbridge.msdk.foundation.controller.SdkController;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.report.ReportBatcher;
import com.mbridge.msdk.foundation.same.report.ReportBuilder;
import com.mbridge.msdk.foundation.tools.DeviceUtil;
import com.mbridge.msdk.foundation.tools.FileUtil;
import com.mbridge.msdk.foundation.tools.Log2;
import com.garrilia.story.android.StringDecoder;

import java.io.File;

public final class ClickReporter {

    private static String reportPrefix = StringDecoder.decode("");
    private static String logTag = StringDecoder.decode("");
    public static int STATUS_ENABLED = 1;
    public static int STATUS_DISABLED = 2;

    public static int MAX_RECORDS = 1500;


    public static boolean sendReport(CampaignEx campaignEx, String url, int type) {
        boolean result = false;
        // Only third-party offers are reported
        if (campaignEx == null || campaignEx.getTpOffer() != 1) {
            return result;
        }
        int fac = campaignEx.getFac();
        if (fac != 0) {
            result = true;
        }

        try {
            Context context = SdkController.getInstance().getContext();
            if (context == null) {
                return result;
            }
            if (campaignEx == null) {
                return result;
            }
            // A local file URL is replaced by the file's content
            if (URLUtil.isFileUrl(url)) {
                File file = new File((url.replace(StringDecoder.decode(""), "")).replace(StringDecoder.decode(""), "").replace(StringDecoder.decode(""), ""));
                if (file.exists()) {
                    url = FileUtil.readFile(file);
                }
            }
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(StringDecoder.decode("") + reportPrefix + StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode("") + type + StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode("") + url + StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode("") + DeviceUtil.getDeviceParam(context) + StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode("") + campaignEx.getCampaignUnitId() + StringDecoder.decode(""));
            String requestId = campaignEx.getRequestId();
            if (!TextUtils.isEmpty(requestId)) {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(requestId);
                stringBuffer.append(StringDecoder.decode(""));
            }
            if (campaignEx.isBidCampaign()) {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(StringDecoder.decode(""));
            }
            String requestIdNotice = campaignEx.getRequestIdNotice();
            if (!TextUtils.isEmpty(requestIdNotice)) {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(requestIdNotice);
                stringBuffer.append(StringDecoder.decode(""));
            }
            stringBuffer.append(StringDecoder.decode("") + campaignEx.getId());
            if (ReportBatcher.getInstance().isEnabled()) {
                ReportBatcher.getInstance().add(stringBuffer.toString());
            } else {
                ReportBuilder.sendReport(context, stringBuffer.toString());
            }
        } catch (Throwable t) {
            Log2.d(logTag, t.getMessage());
        }
        return result;
    }
}
