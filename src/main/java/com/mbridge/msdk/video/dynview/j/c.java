package com.mbridge.msdk.video.dynview.j;

import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.q;
import com.mbridge.msdk.video.dynview.c_2;
import com.mbridge.msdk.video.dynview.helper.b_2;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class c {

    private String a(int mode) {
        switch (mode) {
            case 3:
                return StringDecoder.decode("");
            case 302:
                return StringDecoder.decode("");
            case 802:
                return StringDecoder.decode("");
            default:
                return StringDecoder.decode("");
        }
    }

    public final c_2 a(View view, CampaignEx campaignEx) {
        String campaignUnitId = campaignEx != null ? campaignEx.getCampaignUnitId() : "";
        int templateType = 102;
        String templateUrl = "";
        String templateKey = "";

        boolean queryMatch = false;
        if (campaignEx != null) {
            if (campaignEx.getRewardTemplateMode() != null) {
                templateType = campaignEx.getRewardTemplateMode().b();
                templateUrl = campaignEx.getRewardTemplateMode().e();
            }
            templateKey = a(templateType);
            queryMatch = b_2.a(templateUrl);
        }

        com.mbridge.msdk.videocommon.d.c setting = com.mbridge.msdk.videocommon.d.b.a()
                .a(com.mbridge.msdk.foundation.controller.a.e().h(), campaignUnitId, false);
        int clickCount = setting != null ? setting.g() : 0;

        List<CampaignEx> campaignList = new ArrayList<>();
        campaignList.add(campaignEx);

        return new c_2.a()
                .a(templateKey)
                .a(templateType)
                .a(campaignList)
                .a(view.getContext())
                .a(view)
                .c(clickCount)
                .b(q.e(view.getContext()))
                .d(templateType)
                .a(queryMatch)
                .a();
    }

    public final c_2 b(View view, CampaignEx campaignEx) {
        String campaignUnitId = campaignEx != null ? campaignEx.getCampaignUnitId() : "";
        String templateKey = "";

        if (campaignEx != null) {
            templateKey = a(3);
        }

        com.mbridge.msdk.videocommon.d.c setting = com.mbridge.msdk.videocommon.d.b.a()
                .a(com.mbridge.msdk.foundation.controller.a.e().h(), campaignUnitId, false);
        int clickCount = setting != null ? setting.g() : 0;

        List<CampaignEx> campaignList = new ArrayList<>();
        campaignList.add(campaignEx);

        return new c_2.a()
                .a(templateKey)
                .a(3)
                .a(campaignList)
                .a(view.getContext())
                .a(view)
                .c(clickCount)
                .b(q.e(view.getContext()))
                .d(3)
                .a();
    }
}
