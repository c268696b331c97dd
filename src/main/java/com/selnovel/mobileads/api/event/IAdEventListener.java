package com.selnovel.mobileads.api.event;

import com.selnovel.mobileads.model.ad.AthenaBaseAd;

public interface IAdEventListener<Ad extends AthenaBaseAd> {

    void onAdRequest(Ad ad);

    void onAdFill(Ad ad);

    void onAdNotFill(Ad ad);

    void onImpress(Ad ad);

    void onClick(Ad ad);

    void onAdMediationRequest(String unitId, String sdkName, Ad ad);

    void onAdMediationFill(String unitId, String sdkName, Ad ad);

    void onAdDismiss(Ad ad);

}
