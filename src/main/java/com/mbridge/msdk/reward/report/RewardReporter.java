package com.mbridge.msdk.reward.report;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.db.g;
import com.mbridge.msdk.foundation.db.p;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.k;
import com.mbridge.msdk.foundation.entity.m;
import com.mbridge.msdk.foundation.same.a_2;
import com.mbridge.msdk.foundation.same.net.request.d;
import com.mbridge.msdk.foundation.same.report.b_2;
import com.mbridge.msdk.foundation.same.report.e;
import com.mbridge.msdk.foundation.tools.q;
import com.mbridge.msdk.foundation.tools.u;
import com.mbridge.msdk.foundation.tools.y;
import com.mbridge.msdk.videocommon.setting.b;
import com.garrilia.story.android.StringDecoder;

import java.util.List;

public class RewardReporter {
    static final String TAG = RewardReporter.class.getName();
    // Request id of the last batch report, used to skip reporting the same batch twice in a row
    private static String lastRequestId = "";

    public static void reportEvent(Context context, CampaignEx campaignEx, String unitId) {
        try {
            if (context != null && campaignEx != null && !TextUtils.isEmpty(unitId)) {
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(StringDecoder.decode(""));
                if (campaignEx != null) {
                    stringBuffer.append(StringDecoder.decode("") + campaignEx.getId() + StringDecoder.decode(""));
                }
                stringBuffer.append(StringDecoder.decode("") + q.o(context) + StringDecoder.decode(""));
                stringBuffer.append(StringDecoder.decode("") + unitId + StringDecoder.decode(""));
                if (y.b(campaignEx)) {
                    stringBuffer.append(StringDecoder.decode(""));
                    stringBuffer.append(campaignEx.getRtinsType());
                    stringBuffer.append(StringDecoder.decode(""));
                }
                if (campaignEx.isBidCampaign()) {
                    stringBuffer.append(StringDecoder.decode(""));
                } else {
                    stringBuffer.append(StringDecoder.decode(""));
                }
                if (campaignEx != null) {
                    stringBuffer.append(StringDecoder.decode("") + campaignEx.getRequestId() + StringDecoder.decode(""));
                    stringBuffer.append(StringDecoder.decode("") + campaignEx.getRequestIdNotice() + StringDecoder.decode(""));
                    stringBuffer.append(StringDecoder.decode(""));
                    stringBuffer.append(campaignEx.getAdSpaceT());
                }
                if (campaignEx != null && campaignEx.getRewardTemplateMode() != null) {
                    try {
                        int templateMode = y.i(campaignEx.getRewardTemplateMode().e());
                        if (templateMode != -1) {
                            stringBuffer.append(StringDecoder.decode(""));
                            stringBuffer.append(templateMode);
                        }
                    } catch (Exception ignored) {
                    }
                }
                if (b_2.a().c()) {
                    b_2.a().a(stringBuffer.toString());
                } else {
                    RewardReporter.sendReport(context, stringBuffer.toString(), unitId);
                }
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void reportStoredEvents(Context context, String unitId) {
        if (context == null) return;
        try {
            p store = p.a(g.a(context));
            if (TextUtils.isEmpty(unitId)) return;
            if (store == null) return;
            if (store.a() <= 0) return;
            List<m> list = store.a(StringDecoder.decode(""));
            List<m> list1 = store.a(StringDecoder.decode(""));
            List<m> list2 = store.a(StringDecoder.decode(""));
            List<m> list3 = store.a(StringDecoder.decode(""));
            List<m> list4 = store.a(StringDecoder.decode(""));
            List<m> list5 = store.a(StringDecoder.decode(""));
            String string2 = m.a(list1);
            String string3 = m.b(list);
            String string4 = m.f(list2);
            String string5 = m.c(list3);
            String string6 = m.d(list4);
            String string7 = m.e(list5);
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(string2)) {
                builder.append(string2);
            }
            if (!TextUtils.isEmpty(string3)) {
                builder.append(string3);
            }
            if (!TextUtils.isEmpty(string4)) {
                builder.append(string4);
            }
            if (!TextUtils.isEmpty(string5)) {
                builder.append(string5);
            }
            if (!TextUtils.isEmpty(string6)) {
                builder.append(string6);
            }
            if (!TextUtils.isEmpty(string7)) {
                builder.append(string7);
            }
            if (TextUtils.isEmpty(builder.toString())) return;
            String report = builder.toString();
            if (context == null) return;
            if (TextUtils.isEmpty(report)) return;
            if (TextUtils.isEmpty(unitId)) return;
            try {
                com.mbridge.msdk.foundation.same.report.d.a reportRequest = new com.mbridge.msdk.foundation.same.report.d.a(context);
                d requestParams = e.a(report, context, unitId);
                String config = b.a().b().a();
                requestParams.a(StringDecoder.decode(""), config);
                reportRequest.c(0, com.mbridge.msdk.foundation.same.net.f.d.a().a_4, requestParams,
                        new com.mbridge.msdk.foundation.same.report.d.b() {
                    @Override
                    public final void a(String message) {
                        u.d(TAG, message);
                    }

                    @Override
                    public final void b(String message) {
                        u.d(TAG, message);
                    }
                });
            }
            catch (Exception exception) {
                exception.printStackTrace();
                u.d(TAG, exception.getMessage());
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    private static void sendReport(Context context, String report, String unitId) {
        if (context == null) return;
        if (TextUtils.isEmpty(report)) return;
        if (TextUtils.isEmpty(unitId)) {
            return;
        }
        try {
            com.mbridge.msdk.foundation.same.report.d.a reportRequest = new com.mbridge.msdk.foundation.same.report.d.a(context);
            d requestParams = e.a(report, context, unitId);
            String config = com.mbridge.msdk.videocommon.d.b.a().b().a();
            requestParams.a(StringDecoder.decode(""), config);
            reportRequest.c(0, com.mbridge.msdk.foundation.same.net.f.d.a().a_4, requestParams,
                    new com.mbridge.msdk.foundation.same.report.d.b() {
                @Override
                public final void a(String message) {
                    u.d(TAG, message);
                }

                @Override
                public final void b(String message) {
                    k record = new k();
                    record.c(report);
                    record.a(System.currentTimeMillis());
                    record.a(0);
                    record.b(StringDecoder.decode(""));
                    record.a(com.mbridge.msdk.foundation.same.net.f.d.a().a_4);
                    com.mbridge.msdk.foundation.db.m.a(g.a(context)).a(record);
                    u.d(TAG, message);
                }
            });
        }
        catch (Exception exception) {
            exception.printStackTrace();
            u.d(TAG, exception.getMessage());
        }
    }

    public static void reportBatch(Context context, List<CampaignEx> list, String unitId, long time) {
        u.a(StringDecoder.decode(""), StringDecoder.decode("") + time);
        if (context == null) return;
        if (list == null) return;
        try {
            if (TextUtils.isEmpty(unitId)) return;
            int size = list.size();
            if (size > 0) {
                String requestId = list.get(0).getRequestId();
                if (!TextUtils.isEmpty(lastRequestId) && requestId.equals(lastRequestId)) {
                    return;
                }
                lastRequestId = requestId;
            }
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(q.o(context));
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(unitId);
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(time);
            stringBuffer.append(StringDecoder.decode(""));
            if (list == null || list.size() <= 0) return;
            stringBuffer.append(StringDecoder.decode(""));
            StringBuilder typeBuilder = new StringBuilder(StringDecoder.decode(""));
            for (int index = 0; index < list.size(); index++) {
                CampaignEx campaign = list.get(index);
                if (index < list.size() - 1) {
                    stringBuffer.append(campaign.getId());
                    stringBuffer.append(StringDecoder.decode(""));
                    typeBuilder.append(campaign.getRtinsType());
                    typeBuilder.append(StringDecoder.decode(""));
                } else {
                    stringBuffer.append(campaign.getId());
                    stringBuffer.append(StringDecoder.decode(""));
                    typeBuilder.append(campaign.getRtinsType());
                    typeBuilder.append(StringDecoder.decode(""));
                    if (campaign.isBidCampaign()) {
                        stringBuffer.append(StringDecoder.decode(""));
                    } else {
                        stringBuffer.append(StringDecoder.decode(""));
                    }
                }
            }
            stringBuffer.append(typeBuilder);
            CampaignEx first = list.get(0);
            if (first != null && first.getRewardTemplateMode() != null) {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(first.getRequestId());
                try {
                    int templateMode = y.i(first.getRewardTemplateMode().e());
                    if (templateMode != -1) {
                        stringBuffer.append(StringDecoder.decode(""));
                        stringBuffer.append(templateMode);
                    }
                }
                catch (Exception ignored) {}
            }
            String notices = "";
            String spaceTypes = "";
            for (int index = 0; index < list.size(); index++) {
                notices = notices + list.get(index).getRequestIdNotice();
                spaceTypes = spaceTypes + list.get(index).getAdSpaceT();
                if (index < list.size() - 1) {
                    notices = notices + StringDecoder.decode("");
                    spaceTypes = spaceTypes + StringDecoder.decode("");
                }
            }
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(notices);
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(spaceTypes);
            if (b_2.a().c()) {
                b_2.a().a(stringBuffer.toString());
                return;
            }
            RewardReporter.sendReport(context, stringBuffer.toString(), unitId);
        }
        catch (Exception exception) {
            if (MBridgeConstans.DEBUG) {
                exception.printStackTrace();
            }
        }
    }

    public static void reportImpression(CampaignEx campaignEx, Context context, String detail, String unitId, boolean isBid, String requestId, String requestIdNotice) {
        try {
            if (context == null) return;
            if (TextUtils.isEmpty(detail)) {
                return;
            }
            if (TextUtils.isEmpty(unitId)) {
                return;
            }
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode("") + q.o(context) + StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode("") + unitId + StringDecoder.decode(""));
            if (!TextUtils.isEmpty(unitId)) {
                String value = com.mbridge.msdk.foundation.controller.a.c.get(unitId);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decode(""));
                stringBuilder.append(value == null ? "" : value);
                stringBuilder.append(StringDecoder.decode(""));
                stringBuffer.append(stringBuilder.toString());
            }
            if (!TextUtils.isEmpty(a_2.k)) {
                stringBuffer.append(StringDecoder.decode("") + a_2.k + StringDecoder.decode(""));
            }
            if (!TextUtils.isEmpty(a_2.l)) {
                stringBuffer.append(StringDecoder.decode("") + a_2.l + StringDecoder.decode(""));
            }
            if (isBid) {
                stringBuffer.append(StringDecoder.decode(""));
            } else {
                stringBuffer.append(StringDecoder.decode(""));
            }
            if (!TextUtils.isEmpty(requestId)) {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(requestId);
                stringBuffer.append(StringDecoder.decode(""));
            }
            if (!TextUtils.isEmpty(requestIdNotice)) {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(requestIdNotice);
                stringBuffer.append(StringDecoder.decode(""));
            }
            stringBuffer.append(StringDecoder.decode("") + detail);
            if (campaignEx != null && campaignEx.getRewardTemplateMode() != null) {
                try {
                    int templateMode = y.i(campaignEx.getRewardTemplateMode().e());
                    if (templateMode != -1) {
                        stringBuffer.append(StringDecoder.decode(""));
                        stringBuffer.append(templateMode);
                    }
                }
                catch (Exception ignored) {}
            }
            if (campaignEx != null) {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(campaignEx.getAdSpaceT());
            }
            if (b_2.a().c()) {
                b_2.a().a(stringBuffer.toString());
            } else {
                RewardReporter.sendReportWithoutTag(context, stringBuffer.toString());
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void reportImpressionWithTime(CampaignEx campaignEx, Context context, String detail, String unitId, boolean isBid, String requestId, String requestIdNotice, long time) {
        try {
            if (context == null) return;
            if (TextUtils.isEmpty(detail)) {
                return;
            }
            if (TextUtils.isEmpty(unitId)) {
                return;
            }
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode("") + q.o(context) + StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode("") + unitId + StringDecoder.decode(""));
            if (!TextUtils.isEmpty(unitId)) {
                String value = com.mbridge.msdk.foundation.controller.a.c.get(unitId);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decode(""));
                stringBuilder.append(value == null ? "" : value);
                stringBuilder.append(StringDecoder.decode(""));
                stringBuffer.append(stringBuilder.toString());
            }
            if (!TextUtils.isEmpty(a_2.k)) {
                stringBuffer.append(StringDecoder.decode("") + a_2.k + StringDecoder.decode(""));
            }
            if (!TextUtils.isEmpty(a_2.l)) {
                stringBuffer.append(StringDecoder.decode("") + a_2.l + StringDecoder.decode(""));
            }
            if (isBid) {
                stringBuffer.append(StringDecoder.decode(""));
            } else {
                stringBuffer.append(StringDecoder.decode(""));
            }
            if (!TextUtils.isEmpty(requestId)) {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(requestId);
                stringBuffer.append(StringDecoder.decode(""));
            } else if (campaignEx != null && !TextUtils.isEmpty(campaignEx.getRequestId())) {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(campaignEx.getRequestId());
                stringBuffer.append(StringDecoder.decode(""));
            }
            if (!TextUtils.isEmpty(requestIdNotice)) {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(requestIdNotice);
                stringBuffer.append(StringDecoder.decode(""));
            } else if (campaignEx != null && !TextUtils.isEmpty(campaignEx.getRequestIdNotice())) {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(campaignEx.getRequestIdNotice());
                stringBuffer.append(StringDecoder.decode(""));
            }
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(time);
            stringBuffer.append(StringDecoder.decode("") + detail);
            if (campaignEx != null && campaignEx.getRewardTemplateMode() != null) {
                try {
                    int templateMode = y.i(campaignEx.getRewardTemplateMode().e());
                    if (templateMode != -1) {
                        stringBuffer.append(StringDecoder.decode(""));
                        stringBuffer.append(templateMode);
                    }
                }
                catch (Exception ignored) {}
            }
            if (b_2.a().c()) {
                b_2.a().a(stringBuffer.toString());
            } else {
                RewardReporter.sendReportWithoutTag(context, stringBuffer.toString());
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static void sendReportWithoutTag(Context context, String report) {
        if (context == null) return;
        if (TextUtils.isEmpty(report)) return;
        try {
            com.mbridge.msdk.foundation.same.report.d.a reportRequest = new com.mbridge.msdk.foundation.same.report.d.a(context);
            d requestParams = e.a(report, context);
            String config = com.mbridge.msdk.videocommon.d.b.a().b().a();
            requestParams.a(StringDecoder.decode(""), config);
            reportRequest.c(0, com.mbridge.msdk.foundation.same.net.f.d.a().a_4, requestParams,
                    new com.mbridge.msdk.foundation.same.report.d.b() {
                @Override
                public final void a(String message) {
                    u.d(TAG, message);
                }

                @Override
                public final void b(String message) {
                    k record = new k();
                    record.c(report);
                    record.a(System.currentTimeMillis());
                    record.a(0);
                    record.b(StringDecoder.decode(""));
                    record.a(com.mbridge.msdk.foundation.same.net.f.d.a().a_4);
                    com.mbridge.msdk.foundation.db.m.a(g.a(context)).a(record);
                    u.d(TAG, message);
                }
            });
        }
        catch (Exception exception) {
            exception.printStackTrace();
            u.d(TAG, exception.getMessage());
        }
    }

    public static void reportRewardEvent(CampaignEx campaignEx, Context context, String detail, String unitId, boolean isBid, String requestId, String requestIdNotice) {
        try {
            if (context == null) return;
            if (TextUtils.isEmpty(detail)) {
                return;
            }
            if (TextUtils.isEmpty(unitId)) {
                return;
            }
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode("") + q.o(context) + StringDecoder.decode(""));
            stringBuffer.append(StringDecoder.decode("") + unitId + StringDecoder.decode(""));
            if (!TextUtils.isEmpty(unitId)) {
                String value = com.mbridge.msdk.foundation.controller.a.c.get(unitId);
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(StringDecoder.decode(""));
                stringBuilder.append(value == null ? "" : value);
                stringBuilder.append(StringDecoder.decode(""));
                stringBuffer.append(stringBuilder.toString());
            }
            if (!TextUtils.isEmpty(a_2.k)) {
                stringBuffer.append(StringDecoder.decode("") + a_2.k + StringDecoder.decode(""));
            }
            if (!TextUtils.isEmpty(a_2.l)) {
                stringBuffer.append(StringDecoder.decode("") + a_2.l + StringDecoder.decode(""));
            }
            if (isBid) {
                stringBuffer.append(StringDecoder.decode(""));
            } else {
                stringBuffer.append(StringDecoder.decode(""));
            }
            if (!TextUtils.isEmpty(requestId)) {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(requestId);
                stringBuffer.append(StringDecoder.decode(""));
            }
            if (!TextUtils.isEmpty(requestIdNotice)) {
                stringBuffer.append(StringDecoder.decode(""));
                stringBuffer.append(requestIdNotice);
                stringBuffer.append(StringDecoder.decode(""));
            }
            stringBuffer.append(StringDecoder.decode("") + detail);
            if (campaignEx != null && campaignEx.getRewardTemplateMode() != null) {
                try {
                    int templateMode = y.i(campaignEx.getRewardTemplateMode().e());
                    if (templateMode != -1) {
                        stringBuffer.append(StringDecoder.decode(""));
                        stringBuffer.append(templateMode);
                    }
                }
                catch (Exception ignored) {}
            }
            if (b_2.a().c()) {
                b_2.a().a(stringBuffer.toString());
            } else {
                RewardReporter.sendReportWithoutTag(context, stringBuffer.toString());
            }
        }
        catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
