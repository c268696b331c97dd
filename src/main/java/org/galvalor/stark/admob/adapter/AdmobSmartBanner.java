package org.galvalor.stark.admob.adapter;

import com.google.android.gms.ads.AdSize;
import com.garrilia.story.android.StringDecoder;

import common.BannerType;

public class AdmobSmartBanner extends AdmobBaseBanner {

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    @Override
    protected AdSize getAdSize() {
        return AdSize.SMART_BANNER;
    }

    @Override
    protected BannerType getBannerType() {
        return BannerType.SMART;
    }

}
