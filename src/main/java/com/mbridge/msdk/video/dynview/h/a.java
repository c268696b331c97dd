package com.mbridge.msdk.video.dynview.h;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.o;
import com.mbridge.msdk.foundation.tools.y;
import com.mbridge.msdk.video.dynview.a_2;
import com.mbridge.msdk.video.dynview.c_2;
import com.mbridge.msdk.video.dynview.d.d;
import com.mbridge.msdk.video.dynview.helper.b_2;
import com.mbridge.msdk.video.dynview.style.c;
import com.garrilia.story.android.StringDecoder;

import java.util.List;
import java.util.Map;

/**
 * Builds a template view and reports it to the listener
 */
public final class a {

    /**
     * @param context  context
     * @param list     campaigns, the first one decides the template mode
     * @param listener listener
     * @param settings settings
     */
    public a(Context context, List<CampaignEx> list, d listener, Map<String, Object> settings) {
        new c();

        float screenPixelWidth = y.h(com.mbridge.msdk.foundation.controller.a.e().g());
        float screenPixelHeight = y.g(com.mbridge.msdk.foundation.controller.a.e().g());
        int orientation = 1;
        if (list != null
            && list.size() > 0) {
            CampaignEx campaignEx = list.get(0);
            if (campaignEx != null) {
                if (campaignEx.getRewardTemplateMode() != null) {
                    orientation = campaignEx.getRewardTemplateMode().c();
                }
            }
        }
        String layoutName;
        switch (orientation) {
            case 1:
                layoutName = StringDecoder.decode("");
                break;
            case 2:
                layoutName = StringDecoder.decode("");
                break;
            default:
                // unknown mode: follow the current screen orientation
                if (b_2.a(context)) {
                    layoutName = StringDecoder.decode("");
                    orientation = 2;
                } else {
                    layoutName = StringDecoder.decode("");
                    orientation = 1;
                }
        }
        c_2 builder = new c_2.a()
            .a(context)
            .a(layoutName)
            .a(1)
            .a(screenPixelHeight)
            .b(screenPixelWidth)
            .a(list)
            .b(orientation)
            .a();
        a(builder, listener, settings);
    }

    /**
     * @param builder  template settings
     * @param listener listener
     * @param settings settings
     */
    public a(c_2 builder, d listener, Map<String, Object> settings) {
        a(builder, listener, settings);
    }

    /**
     * 加载模板布局并回调结果
     *
     * @param builder  template settings
     * @param listener {@link d}
     * @param settings settings
     */
    private void a(final c_2 builder, final d listener, Map<String, Object> settings) {
        if (listener == null) {
            return;
        }

        if (builder == null) {
            listener.a(com.mbridge.msdk.video.dynview.c.a.a_4);
            return;
        }

        if (builder.a() == null) {
            listener.a(com.mbridge.msdk.video.dynview.c.a.b);
            return;
        }

        if (TextUtils.isEmpty(builder.b())) {
            listener.a(com.mbridge.msdk.video.dynview.c.a.c);
            return;
        }

        // 找到对应的模板布局文件
        int layoutRes = o.a(builder.a(), builder.b(), StringDecoder.decode(""));
        View templateView = LayoutInflater.from(builder.a()).inflate(layoutRes, null);

        com.mbridge.msdk.video.dynview.b.b.a().a(templateView, builder, settings);
        com.mbridge.msdk.video.dynview.b.a.a().a(templateView, builder, settings, new com.mbridge.msdk.video.dynview.d.b() {
            @Override
            public final void a(View ecView, List<View> list) {
                a_2 ecView1 = new a_2();
                ecView1.a(ecView);
                ecView1.a(list);
                listener.a(ecView1);
            }

            @Override
            public final void a(com.mbridge.msdk.video.dynview.c.a error) {
                listener.a(error);
            }
        });
    }
}
