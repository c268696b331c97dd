package com.huawei.hms.framework.network.grs.dispatch;

import android.content.Context;

import com.huawei.hms.framework.common.ExceptionCode;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;
import com.huawei.hms.framework.common.hianalytics.LinkedHashMapPack;
import com.huawei.hms.framework.network.grs.dispatch.model.RequestBaseData;
import com.garrilia.story.android.StringDecoder;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class GrsReporter {
    public static void reportRequests(final ArrayList<GrsResult> grsResultList, final long flowID,
        final JSONArray failuresInfo, final Context context) {
        if (context == null || grsResultList == null || grsResultList.size() <= 0
            || !HianalyticsHelper.getInstance().isEnableReportNoSeed(context)) {
            return;
        }
        HianalyticsHelper.getInstance().getReportExecutor().submit(new Runnable() {
            @Override
            public void run() {
                RequestBaseData baseRequestInfo = new RequestBaseData();
                baseRequestInfo.put(StringDecoder.decode(""), flowID);
                baseRequestInfo.put(StringDecoder.decode(""), NetworkUtil.getNetworkType(context));

                boolean success = false;
                Iterator<GrsResult> iterator = grsResultList.iterator();
                while (iterator.hasNext()) {
                    GrsResult grsResult = iterator.next();
                    if (grsResult.isOk()) {
                        success = true;
                        baseRequestInfo.put(buildReportMap(grsResult));
                        iterator.remove();
                        break;
                    }
                }
                if (!success && grsResultList.size() > 0) {
                    GrsResult grsResult = grsResultList.get(grsResultList.size() - 1);
                    baseRequestInfo.put(buildReportMap(grsResult));
                    grsResultList.remove(grsResult);
                }
                if (grsResultList.size() > 0) {
                    for (GrsResult grsResult : grsResultList) {
                        JSONObject ext = new JSONObject(buildReportMap(grsResult));
                        failuresInfo.put(ext);
                    }
                }
                if (failuresInfo.length() > 0) {
                    baseRequestInfo.put(StringDecoder.decode(""), failuresInfo.toString());
                }
                Logger.d(StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    new JSONObject(baseRequestInfo.get()));
                HianalyticsHelper.getInstance().onEvent(baseRequestInfo.get(),
                    StringDecoder.decode(""));
            }
        });
    }

    private static LinkedHashMap<String, String> buildReportMap(GrsResult grsResult) {
        LinkedHashMapPack grsReportEvent = new LinkedHashMapPack();
        Exception exception = grsResult.getException();
        if (exception != null) {
            grsReportEvent.put(StringDecoder.decode(""),
                ExceptionCode.getErrorCodeFromException(exception));
            grsReportEvent.put(StringDecoder.decode(""), exception.getClass().getSimpleName());
            grsReportEvent.put(StringDecoder.decode(""),
                StringUtils.anonymizeMessage(exception.getMessage()));
        } else {
            grsReportEvent.put(StringDecoder.decode(""), grsResult.getResponseCode());
            grsReportEvent.put(StringDecoder.decode(""), grsResult.getErrorCode());
        }

        try {
            URL urlTmp = new URL(grsResult.getUrl());
            grsReportEvent.put(StringDecoder.decode(""), urlTmp.getHost());
        } catch (MalformedURLException e) {
            Logger.w(StringDecoder.decode(""),
                StringDecoder.decode(""), e);
        }

        grsReportEvent.put(StringDecoder.decode(""), grsResult.getRequestStartTime());
        grsReportEvent.put(StringDecoder.decode(""), grsResult.getRequestEndTime());
        grsReportEvent.put(StringDecoder.decode(""), grsResult.getCostTime());

        return grsReportEvent.getAll();
    }
}
