package com.selnovel.mobileads.api.adformat;

import com.selnovel.mobileads.common.network.errorcode.AdErrorCode;
import com.selnovel.mobileads.model.ad.NativeAd;

public interface NativeAdapterEventListener {

    void onLoaded(NativeAd nativeAd);

    void onImpress();

    void onFailed(EAdFormat adFormatType, AdErrorCode errorCode);

    void onClick();

    void onClose();

}
