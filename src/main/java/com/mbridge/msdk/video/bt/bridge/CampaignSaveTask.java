package com.mbridge.msdk.video.bt.bridge;

import com.mbridge.msdk.foundation.db.g;
import com.mbridge.msdk.foundation.db.j_2;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.entity.f;
import com.mbridge.msdk.foundation.tools.u;
import com.garrilia.story.android.StringDecoder;

final class CampaignSaveTask implements Runnable {
    final WebViewCommandHandler handler;

    final CampaignEx campaign;

    CampaignSaveTask(WebViewCommandHandler webViewCommandHandler, CampaignEx campaignEx) {
        handler = webViewCommandHandler;
        campaign = campaignEx;
    }

    @Override
    public final void run() {
        try {
            final j_2 store = j_2.a(g.a(com.mbridge.msdk.foundation.controller.a.e().g()));
            if (store != null) {
                // Creates a new record for an unknown campaign, otherwise updates the existing one.
                if(!store.a(campaign.getId())){
                    f campaignRecord = new f();
                    campaignRecord.a(campaign.getId());
                    campaignRecord.a(campaign.getFca());
                    campaignRecord.b(campaign.getFcb());
                    campaignRecord.d(0);
                    campaignRecord.c(1);
                    campaignRecord.a(System.currentTimeMillis());
                    store.a(campaignRecord);
                }else{
                    store.b(campaign.getId());
                }
            }

            handler.processCampaign(campaign.getCampaignUnitId(), campaign);
        } catch (Throwable th) {
            u.a(StringDecoder.decode(""), th.getMessage(), th);
        }
    }
}
