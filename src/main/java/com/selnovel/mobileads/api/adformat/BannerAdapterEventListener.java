package com.selnovel.mobileads.api.adformat;

import com.selnovel.mobileads.common.network.errorcode.AdErrorCode;
import com.selnovel.mobileads.model.ad.BaseBannerAd;

public interface BannerAdapterEventListener {

    void onLoaded(BaseBannerAd bannerAd);

    void onImpress();

    void onFailed(EAdFormat adFormatType, AdErrorCode errorCode);

    void onClick();

    void onClose();

}
