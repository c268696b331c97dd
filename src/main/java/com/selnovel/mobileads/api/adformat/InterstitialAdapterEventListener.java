package com.selnovel.mobileads.api.adformat;

import com.selnovel.mobileads.common.network.errorcode.AdErrorCode;
import com.selnovel.mobileads.model.ad.InterstitialAd;

public interface InterstitialAdapterEventListener {

    void onLoaded(InterstitialAd interstitialAd);

    void onImpress();

    void onFailed(EAdFormat adFormatType, AdErrorCode errorCode);

    void onClick();

    void onClose();

}
