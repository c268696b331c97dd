package com.selnovel.mobileads.api.event;

import com.selnovel.mobileads.model.ad.AthenaBaseAd;

public interface IInterstitialEventListener<Ad extends AthenaBaseAd> extends IAdEventListener<Ad> {
}
