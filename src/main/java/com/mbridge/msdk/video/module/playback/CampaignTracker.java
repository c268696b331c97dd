package com.mbridge.msdk.video.module.playback;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.db.p;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.report.c_2;
import com.mbridge.msdk.foundation.tools.ac;
import com.mbridge.msdk.foundation.tools.q;
import com.mbridge.msdk.foundation.tools.u;
import com.mbridge.msdk.video.module.a.a_2;
import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampaignTracker extends f {
    protected CampaignEx campaign;
    protected String unitId;
    protected String sessionId;

    protected com.mbridge.msdk.videocommon.download.a downloadTask;
    protected com.mbridge.msdk.videocommon.b.c videoConfig;
    protected boolean valid;
    protected boolean dynamicViewMode = false;
    protected a_2 eventListener = new f();
    protected int campaignType = 1;


    public CampaignTracker(CampaignEx campaign, com.mbridge.msdk.videocommon.download.a downloadTask, com.mbridge.msdk.videocommon.b.c videoConfig, String unitId, String sessionId, a_2 eventListener, int campaignType, boolean dynamicViewMode) {

        if ((!dynamicViewMode && campaign != null && ac.b(sessionId) && downloadTask != null && eventListener != null) ||
                (dynamicViewMode && campaign != null && ac.b(sessionId) && eventListener != null)){
            this.campaign = campaign;
            this.unitId = unitId;
            this.sessionId = sessionId;
            this.downloadTask = downloadTask;
            this.videoConfig = videoConfig;
            this.eventListener = eventListener;
            this.valid = true;
            this.campaignType = campaignType;
            this.dynamicViewMode = dynamicViewMode;
        }
    }


    /**
     * 报告广告事件
     */
    public final void reportAdEvent() {

        if (valid && campaign != null) {

            final int network_type = q.o(com.mbridge.msdk.foundation.controller.a.e().g());
            com.mbridge.msdk.foundation.entity.m entity = new com.mbridge.msdk.foundation.entity.m(StringDecoder.decode(""), campaign.getId(), campaign.getRequestId(), campaign.getRequestIdNotice(), sessionId, network_type);
            entity.a(campaign.isMraid() ? com.mbridge.msdk.foundation.entity.m.a_4 : com.mbridge.msdk.foundation.entity.m.b);
            c_2.b(entity, com.mbridge.msdk.foundation.controller.a.e().g(), sessionId);
        }
    }

    public final void dispatchVideoState(int state) {
        if (campaign == null || (state != 1 && state != 2)) {
            return;
        }
        com.mbridge.msdk.video.module.b.b.a(com.mbridge.msdk.foundation.controller.a.e().g(), campaign, state, campaignType);
    }

    @Override
    public void a(int state, Object data) {
        super.a(state, data);

        eventListener.a(state,data);
    }

    /*
     * 上报视频错误
     */
    public final void reportError(int reason, String errorMsg) {
        if (campaign != null) {
            final int network_type = q.o(com.mbridge.msdk.foundation.controller.a.e().g());
            com.mbridge.msdk.foundation.entity.m entity = new com.mbridge.msdk.foundation.entity.m(StringDecoder.decode(""), campaign.getId(), campaign.getRequestId(), campaign.getRequestIdNotice(), sessionId, network_type, reason, errorMsg);
            c_2.c(entity, com.mbridge.msdk.foundation.controller.a.e().g(), sessionId);

        }
    }

    /*
     * 将上报信息保存到数据库
     */
    protected final void saveReportToDb(String message) {
        try {
            if (valid) {
                p instance = p.a(com.mbridge.msdk.foundation.db.g.a(com.mbridge.msdk.foundation.controller.a.e().g()));
                com.mbridge.msdk.foundation.entity.m reportEntity = null;
                if (!TextUtils.isEmpty(campaign.getNoticeUrl())) {
                    final int network_type = q.o(com.mbridge.msdk.foundation.controller.a.e().g());
                    reportEntity = new com.mbridge.msdk.foundation.entity.m(StringDecoder.decode(""), network_type, campaign.getNoticeUrl(), message, q.a(com.mbridge.msdk.foundation.controller.a.e().g(), network_type));
                }else if(!TextUtils.isEmpty(campaign.getClickURL())){
                    final int network_type = q.o(com.mbridge.msdk.foundation.controller.a.e().g());
                    reportEntity = new com.mbridge.msdk.foundation.entity.m(StringDecoder.decode(""), network_type, campaign.getClickURL(), message, q.a(com.mbridge.msdk.foundation.controller.a.e().g(), network_type));
                }
                if(reportEntity != null){
                    reportEntity.n(campaign.getId());
                    reportEntity.e(campaign.getVideoUrlEncode());
                    reportEntity.p(message);
                    reportEntity.k(this.campaign.getRequestId());
                    reportEntity.l(this.campaign.getRequestIdNotice());
                    reportEntity.m(sessionId);
                    instance.a(reportEntity);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void saveShowRecord() {
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                try {
                    if (valid && campaign != null && ac.b(sessionId) && com.mbridge.msdk.foundation.controller.a.e().g() != null) {
                        com.mbridge.msdk.foundation.db.i showRecordStore = com.mbridge.msdk.foundation.db.i.a(com.mbridge.msdk.foundation.db.g.a(com.mbridge.msdk.foundation.controller.a.e().g()));

                        com.mbridge.msdk.foundation.entity.e record = new com.mbridge.msdk.foundation.entity.e();
                        record.a(System.currentTimeMillis());
                        record.b(sessionId);
                        record.a(campaign.getId());

                        showRecordStore.a(record);
                    }
                } catch (Throwable e) {
                    u.a(StringDecoder.decode(""), e.getMessage(), e);
                }
            }
        };
        if (com.mbridge.msdk.foundation.controller.b.a().d()) {
            com.mbridge.msdk.foundation.same.f.b.a().execute(runnable);
        } else {
            runnable.run();
        }
    }

    public final void updateNoticeUrl(final int percent) {
        if (campaign != null) {

            String originalUrl = campaign.getNoticeUrl();
            if (!TextUtils.isEmpty(originalUrl) && (percent == 1 || percent == 2)) {
                boolean hasMkSign = false;
                if (originalUrl.contains(StringDecoder.decode(""))) {
                    hasMkSign = true;
                    if ( percent == 2) {
                        if (originalUrl.contains(StringDecoder.decode(""))) {
                            originalUrl = originalUrl.replace(StringDecoder.decode(""), StringDecoder.decode(""));

                        }
                    } else {
                        if (originalUrl.contains(StringDecoder.decode(""))) {
                            originalUrl = originalUrl.replace(StringDecoder.decode(""), StringDecoder.decode(""));

                        }
                    }

                }
                StringBuilder sb = new StringBuilder(originalUrl);

                if (!hasMkSign) {

                    if (originalUrl.contains(StringDecoder.decode(""))) {
                        sb.append(StringDecoder.decode(""));
                        sb.append(percent);
                    } else {
                        sb.append(StringDecoder.decode(""));
                        sb.append(percent);
                    }
                }
                campaign.setNoticeUrl(sb.toString());
            }

        }
    }

    public final void reportVideoLoad() {
        try {
            Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    try {
                    if (valid && campaign != null && ac.b(sessionId)) {
                        com.mbridge.msdk.videocommon.a.a.a().a(campaign, sessionId);
                    }
                    } catch (Exception e) {
                        if (MBridgeConstans.DEBUG) {

                            e.printStackTrace();
                        }
                    }
                    try {
                        com.mbridge.msdk.videocommon.a.a.a().c(unitId, campaign.getAdType());

                    } catch (Exception e) {
                        if (MBridgeConstans.DEBUG) {

                            e.printStackTrace();
                        }
                    } catch (Throwable e) {
                        u.a(StringDecoder.decode(""), e.getMessage());
                    }
                }
            };
            if (com.mbridge.msdk.foundation.controller.b.a().d()) {
                com.mbridge.msdk.foundation.same.f.b.a().execute(runnable);
            } else {
                runnable.run();
            }
        } catch (Throwable e) {
            u.a(StringDecoder.decode(""), e.getMessage(), e);
        }
    }

    protected final void cancelDownload() {
        if (downloadTask != null) {
            downloadTask.b(true);
        }
    }

    private boolean impressionReported = false;
    private boolean onlyImpressionReported = false;
    private boolean pvReported = false;

    protected final void trackOnlyImpression() {
        try {
            if (campaign != null && campaign.isDynamicView() && dynamicViewMode && !campaign.isCampaignIsFiltered()) {
                onlyImpressionReported = true;
                return;
            }
            if (valid && !TextUtils.isEmpty(campaign.getOnlyImpressionURL())) {
                if (com.mbridge.msdk.foundation.same.a.d.a_4 != null) {
                    if (!com.mbridge.msdk.foundation.same.a.d.a_4.containsKey(campaign.getOnlyImpressionURL())
                            && !onlyImpressionReported) {
                        com.mbridge.msdk.foundation.same.a.d.a_4.put(campaign.getOnlyImpressionURL(), System.currentTimeMillis());
                        String onlyImpUrl = campaign.getOnlyImpressionURL();
                        if (campaign.getSpareOfferFlag() == 1) {
                            onlyImpUrl = onlyImpUrl + StringDecoder.decode("") + campaign.getCbt() + StringDecoder.decode("") + campaignType;
                        } else {
                            onlyImpUrl = onlyImpUrl + StringDecoder.decode("") + campaign.getCbt() + StringDecoder.decode("") + campaignType;
                        }
                        if (!dynamicViewMode || campaign.isCampaignIsFiltered()) {
                            com.mbridge.msdk.click.a_2.a(com.mbridge.msdk.foundation.controller.a.e().g(), campaign, sessionId, onlyImpUrl, false, true, com.mbridge.msdk.click.a.a.h);
                            reportVideoLoad();
                        }
                        onlyImpressionReported = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    protected final void trackImpression() {
        try {
            if (valid && !impressionReported && !TextUtils.isEmpty(campaign.getImpressionURL())) {
                impressionReported = true;
                if (campaign.isBidCampaign()) {
                    String str_no_compaign = StringDecoder.decode("");
                    String str_count_compaign = StringDecoder.decode("");

                    try {
                        if (campaign != null) {
                            HashMap<String, String> map = new HashMap<>();
                            List<com.mbridge.msdk.foundation.entity.c> list = com.mbridge.msdk.foundation.db.b.a(com.mbridge.msdk.foundation.controller.a.e()
                                    .g()).b(campaign
                                    .getCampaignUnitId(), campaign.getRequestId());
                            if (list != null && list.size() > 0) {
                                if (list.get(0) != null) {
                                    com.mbridge.msdk.foundation.entity.c keyValueResult = list.get(0);
                                    if (keyValueResult.d()
                                            == 1) {

                                        map.put(str_no_compaign, str_no_compaign + keyValueResult.b());
                                        map.put(str_count_compaign, str_count_compaign + 1);
                                        for (Map.Entry<String, String> entry : map.entrySet()) {
                                            String key = entry.getKey();
                                            String value = entry.getValue();
                                            campaign
                                                    .setImpressionURL(campaign
                                                            .getImpressionURL()
                                                            .replaceAll(key, value));
                                            campaign
                                                    .setOnlyImpressionURL(campaign
                                                            .getOnlyImpressionURL()
                                                            .replaceAll(key, value));
                                        }
                                    }

                                    int statu = com.mbridge.msdk.foundation.db.b.a(com.mbridge.msdk.foundation.controller.a.e()
                                            .g()).a(campaign
                                            .getRequestId());
                                    u.a(StringDecoder.decode(""), StringDecoder.decode("") + statu);

                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                String impUrl = campaign.getImpressionURL();
                if (campaign.getSpareOfferFlag() == 1) {
                    impUrl = impUrl + StringDecoder.decode("") + campaign.getCbt() + StringDecoder.decode("") + campaignType;
                } else {
                    impUrl = impUrl + StringDecoder.decode("") + campaign.getCbt() + StringDecoder.decode("") + campaignType;
                }
                com.mbridge.msdk.click.a_2.a(com.mbridge.msdk.foundation.controller.a.e().g(), campaign, sessionId, impUrl, false, true, com.mbridge.msdk.click.a.a.g_3);

                com.mbridge.msdk.video.module.b.b.a(com.mbridge.msdk.foundation.controller.a.e().g(), campaign);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            com.mbridge.msdk.foundation.db.j_2.a(com.mbridge.msdk.foundation.db.g.a(com.mbridge.msdk.foundation.controller.a.e().g())).b(campaign
                                    .getId());

                        } catch (Throwable e) {
                            u.a(StringDecoder.decode(""), e.getMessage(), e);
                        }
                    }
                }).start();
                if (valid && com.mbridge.msdk.foundation.same.a.d.d != null && !TextUtils.isEmpty(campaign
                        .getId())) {
                    com.mbridge.msdk.foundation.same.a.d.a(sessionId, campaign, StringDecoder.decode(""));
                }
            }
        } catch (Throwable e) {
            u.a(StringDecoder.decode(""), e.getMessage(), e);

        }

    }

    protected final void trackPvUrls() {
        try {
            if (valid && !pvReported  && campaign != null) {
                pvReported = true;
                if (campaign.isDynamicView() && dynamicViewMode && !campaign.isCampaignIsFiltered()) {
                    return;
                }


                List<String> urls = campaign.getPv_urls();
                if (urls != null && urls.size() > 0) {
                    for (String url : urls) {

                        com.mbridge.msdk.click.a_2.a(com.mbridge.msdk.foundation.controller.a.e().g(), campaign, sessionId, url, false, true);
                    }

                }
            }
        } catch (Throwable e) {
            u.d(StringDecoder.decode(""), e.getMessage());
        }
    }

    protected final void trackVideoClick() {
        if(campaign != null && !TextUtils.isEmpty(campaign.getCampaignUnitId()) && campaign.getNativeVideoTracking() != null && campaign.getNativeVideoTracking().h() != null){
            Context context = com.mbridge.msdk.foundation.controller.a.e().g();
            com.mbridge.msdk.click.a_2.a(context, campaign, campaign.getCampaignUnitId(), campaign.getNativeVideoTracking().h(), false, false);
        }
    }
}
