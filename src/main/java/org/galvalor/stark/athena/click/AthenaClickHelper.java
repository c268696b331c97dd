package org.galvalor.stark.athena.click;

import android.content.Context;
import android.text.TextUtils;

import common.ClickInfo;

import java.util.Map;

import org.galvalor.stark.core.ad.model.AdOrder;

/** Builds the click of an own-network order: its deep link when it has one, else its landing address. */
public final class AthenaClickHelper {
    private AthenaClickHelper() {
    }

    public static ClickInfo buildClickInfo(Context context, Map<String, Object> extras, AdOrder order) {
        if (order == null) {
            return null;
        }
        int type = TextUtils.isEmpty(order.deepLink) ? ClickInfo.TYPE_URL : ClickInfo.TYPE_DEEP_LINK;
        return new ClickInfo(type, order.clickUrl, order.deepLink);
    }
}
