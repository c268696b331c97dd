package com.selnovel.mobileads.api.event;

import com.selnovel.mobileads.model.ad.AthenaBaseAd;

public interface IRewardAdEventListener<AD extends AthenaBaseAd> extends IAdEventListener<AD> {

    void onAdComplete(AD ad);

}
