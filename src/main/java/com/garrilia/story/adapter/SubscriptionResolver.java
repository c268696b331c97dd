package com.garrilia.story.adapter;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionResolver {
    public static final int getIconRes(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        switch (key.hashCode()) {
            case -1812963973:
                if (!key.equals(StringDecoder.decode(""))) {
                    break;
                }
                return R.drawable.ic_comb_sub_watermark;
            case -1650239357:
                if (!key.equals(StringDecoder.decode(""))) {
                    break;
                }
                return R.drawable.ic_comb_sub_pro;
            case -1475951167:
                if (!key.equals(StringDecoder.decode(""))) {
                    break;
                }
                return R.drawable.ic_comb_sub_filter;
            case -660565268:
                if (!key.equals(StringDecoder.decode(""))) {
                    break;
                }
                return R.drawable.ic_comb_sub_ad;
            case -660565051:
                if (!key.equals(StringDecoder.decode(""))) {
                    break;
                }
                return R.drawable.ic_comb_sub_hd;
            case -124845287:
                if (!key.equals(StringDecoder.decode(""))) {
                    break;
                }
                return R.drawable.ic_comb_sub_wallpaper;
            case 852059795:
                if (!key.equals(StringDecoder.decode(""))) {
                    break;
                }
                return R.drawable.ic_comb_sub_edit;
            case 1099125905:
                if (!key.equals(StringDecoder.decode(""))) {
                    break;
                }
                return R.drawable.ic_comb_sub_download;
            default:
                break;
        }
        return R.drawable.ic_comb_sub_more;
    }

    public static final int getTitleRes(String key) {
        Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
        int titleRes = R.string.iap_sell_point_template_pro;
        switch (key.hashCode()) {
            case -1812963973:
                if (!key.equals(StringDecoder.decode(""))) {
                    break;
                }
                titleRes = R.string.iap_sell_point_watermark;
                break;
            case -1650239357:
                {
                    key.equals(StringDecoder.decode(""));
                    break;
                }
            case -1475951167:
                if (!key.equals(StringDecoder.decode(""))) {
                    break;
                }
                titleRes = R.string.iap_sell_point_filter;
                break;
            case -660565268:
                if (!key.equals(StringDecoder.decode(""))) {
                    break;
                }
                titleRes = R.string.iap_sell_point_no_ad;
                break;
            case -660565051:
                if (!key.equals(StringDecoder.decode(""))) {
                    break;
                }
                titleRes = R.string.iap_sell_point_hd;
                break;
            case -124845287:
                if (!key.equals(StringDecoder.decode(""))) {
                    break;
                }
                titleRes = R.string.iap_sell_point_wallpaper;
                break;
            case 852059795:
                if (!key.equals(StringDecoder.decode(""))) {
                    break;
                }
                titleRes = R.string.iap_sell_point_edit;
                break;
            case 1099125905:
                if (!key.equals(StringDecoder.decode(""))) {
                    break;
                }
                titleRes = R.string.iap_sell_point_download;
                break;
            default:
                break;
        }
        return titleRes;
    }
}
