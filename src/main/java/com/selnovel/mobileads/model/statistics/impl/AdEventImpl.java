package com.selnovel.mobileads.model.statistics.impl;

import android.os.SystemClock;

import com.selnovel.mobileads.api.event.IAdEventListener;
import com.selnovel.mobileads.common.network.errorcode.AdErrorCode;
import com.selnovel.mobileads.model.ad.AthenaBaseAd;
import com.selnovel.mobileads.model.statistics.entity.AdEventEntity;

public final class AdEventImpl<AD extends AthenaBaseAd> implements IAdEventListener<AD> {
    @Override
    public void onAdDismiss(AD ad) {
        new AdEventEntity.Builder().adClose(ad.getAdPlacementId(), "", ad.getAdFormat().name(),
                "", ad.getMAdOrder().getWeight(),
                SystemClock.elapsedRealtime() - ad.getShowTime());
    }

    @Override
    public void onAdFill(AD ad) {
        new AdEventEntity.Builder().adFillResult(ad.getAdPlacementId(), "", ad.getAdFormat().name(),
                Integer.parseInt(AdErrorCode.RESULT_0K.code),
                AdErrorCode.RESULT_0K.message, ad.getLoadedTime() - ad.getRequestTime());
    }

    @Override
    public void onAdMediationFill(String adDsp, String unitId, AD ad) {
        new AdEventEntity.Builder().adMediationFillResult(ad.getAdPlacementId(), unitId, adDsp,
                ad.getAdFormat().name(), AdErrorCode.RESULT_0K.message,
                ad.getLoadedTime() - ad.getRequestTime());
    }

    @Override
    public void onAdMediationRequest(String adDsp, String unitId, AD ad) {
        new AdEventEntity.Builder().adMediationRequest(ad.getAdPlacementId(), unitId, adDsp,
                ad.getAdFormat().name());
    }

    @Override
    public void onAdNotFill(AD ad) {
        new AdEventEntity.Builder().adFillResult(ad.getAdPlacementId(), "", ad.getAdFormat().name(),
                Integer.parseInt(AdErrorCode.NETWORK_NO_FILL.code),
                AdErrorCode.NETWORK_NO_FILL.message, ad.getLoadedTime() - ad.getRequestTime());
    }

    @Override
    public void onAdRequest(AD ad) {
        new AdEventEntity.Builder().adRequest(ad.getAdPlacementId(), "", ad.getAdFormat().name());
    }


    @Override
    public void onClick(AD ad) {
        new AdEventEntity.Builder().adClick(ad.getAdPlacementId(), "", ad.getAdFormat().name(),
                "", ad.getMAdOrder().getWeight(),
                SystemClock.elapsedRealtime() - ad.getShowTime());
    }

    @Override
    public void onImpress(AD ad) {
        new AdEventEntity.Builder().adImpression(ad.getAdPlacementId(), "", ad.getAdFormat().name(),
                "", ad.getMAdOrder().getWeight());
    }

}
