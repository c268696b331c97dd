package com.mbridge.msdk.mbbanner.common.report;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.same.net.request.d;
import com.mbridge.msdk.foundation.same.report.b_2;
import com.mbridge.msdk.foundation.same.report.c_2;
import com.mbridge.msdk.foundation.same.report.d.b;
import com.mbridge.msdk.foundation.same.report.e;
import com.mbridge.msdk.foundation.tools.q;
import com.garrilia.story.android.StringDecoder;

import java.net.URLEncoder;

public final class BannerReporter {
    public static void reportFailure(com.mbridge.msdk.mbbanner.common.a.a bannerParamsBuilder, String msg) {
        if (bannerParamsBuilder != null) {
            bannerParamsBuilder.a(StringDecoder.decode(""));
            if (b_2.a().c()) {
                b_2.a().a(bannerParamsBuilder.b());
            } else {
                c_2.a(bannerParamsBuilder.b(), com.mbridge.msdk.foundation.controller.a.e().g(), msg);
            }
        }
    }

    public static void reportEvent(String code, CampaignEx campaign, String unitId) {
        try {
            com.mbridge.msdk.foundation.same.report.d.a deviceInfoRequest = new com.mbridge.msdk.foundation.same.report.d.a(
                    com.mbridge.msdk.foundation.controller.a.e().g());
            StringBuilder stringBuilder = new StringBuilder();
            if (campaign.isBidCampaign()) {
                stringBuilder.append(StringDecoder.decode(""))
                        .append(1)
                        .append(StringDecoder.decode(""));
            }
            stringBuilder.append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(URLEncoder.encode(StringDecoder.decode(""), StringDecoder.decode("")))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(URLEncoder.encode(campaign.getRequestIdNotice(), StringDecoder.decode("")))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(URLEncoder.encode(campaign.getRequestId(), StringDecoder.decode("")))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(URLEncoder.encode(campaign.getId(), StringDecoder.decode("")))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(URLEncoder.encode(code, StringDecoder.decode("")))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(URLEncoder.encode(unitId, StringDecoder.decode("")))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(StringDecoder.decode(""))
                    .append(URLEncoder.encode(String.valueOf(q.o(com.mbridge.msdk.foundation.controller.a.e().g())),
                            StringDecoder.decode("")));
            if (b_2.a().c()) {
                b_2.a().a(stringBuilder.toString());
                return;
            } else {
                d params = e.a(stringBuilder.toString(), com.mbridge.msdk.foundation.controller.a.e().g(), code);
                deviceInfoRequest.c(0, com.mbridge.msdk.foundation.same.net.f.d.a().a_4, params,
                        new b() {
                            @Override
                            public final void b(String result) {

                            }

                            @Override
                            public final void a(String result) {
                            }
                        });
            }
        } catch (Exception e) {
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        }
    }
}
