package com.mbridge.msdk.video.dynview.i;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.TextUtils;

import com.mbridge.msdk.foundation.entity.CampaignEx;
import com.mbridge.msdk.foundation.tools.q;
import com.garrilia.story.android.StringDecoder;

/**
 * Helpers for dynamic views
 */
public final class b_2 {

    public static boolean a(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean a(String playURL) {
        if (TextUtils.isEmpty(playURL)) {
            return false;
        }
        try {
            Uri linkUrl = Uri.parse(playURL);
            if (linkUrl != null) {
                String queryParameter = linkUrl.getQueryParameter(StringDecoder.decode(""));
                if (!TextUtils.isEmpty(queryParameter) && queryParameter.equals(StringDecoder.decode(""))) {
                    return true;
                }
            }
        } catch (Throwable e) {
            return false;
        }

        return false;
    }

    public static String a(Context context, int ts) {
        String blur;
        if (ts == 1) {
            blur = StringDecoder.decode("");
        } else {
            blur = StringDecoder.decode("");
        }
        String brd = q.d(context);
        if (brd.startsWith(StringDecoder.decode(""))) {
            if (!brd.contains(StringDecoder.decode("")) && !brd.contains(StringDecoder.decode(""))) {
                brd = StringDecoder.decode("");
            } else {
                brd = StringDecoder.decode("");
            }
        } else if (brd.startsWith(StringDecoder.decode(""))) {
            brd = StringDecoder.decode("") + blur;
        } else if (brd.startsWith(StringDecoder.decode(""))) {
            brd = StringDecoder.decode("") + blur;
        } else if (brd.startsWith(StringDecoder.decode(""))) {
            brd = StringDecoder.decode("") + blur;
        } else if (brd.startsWith(StringDecoder.decode(""))) {
            brd = StringDecoder.decode("") + blur;
        } else if (brd.startsWith(StringDecoder.decode(""))) {
            brd = StringDecoder.decode("") + blur;
        } else if (brd.startsWith(StringDecoder.decode(""))) {
            brd = StringDecoder.decode("") + blur;
        } else {
            brd = StringDecoder.decode("") + blur;
        }

        return brd;
    }

    public static int a(CampaignEx campaignEx) {
        int position;

        if (campaignEx != null && campaignEx.getRewardTemplateMode() != null) {
            int cta = campaignEx.getRewardTemplateMode().b();
            if (cta == 202 || cta == 302 || cta == 802) {
                position = -3;
            } else if (cta == 904) {
                if (a(campaignEx.getRewardTemplateMode().e())) {
                    position = -3;
                } else {
                    position = -1;
                }
            } else {
                position = 100;
            }
        } else {
            position = 100;
        }

        return position;
    }
}
