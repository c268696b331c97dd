package com.selnovel.mobileads.api.event;

import com.selnovel.mobileads.model.statistics.entity.AdEventEntity;

public interface IAdEventReporter {

    void initAdSDK(String deviceId);

    boolean isReported();

    void adRequest(AdEventEntity adEntity);

    void adResponse(AdEventEntity adEntity);

    void adImpressionAndShow(AdEventEntity adEntity);

    void adClick(AdEventEntity adEntity);

    void adClose(AdEventEntity adEntity);

    void adReward(AdEventEntity adEntity);

    void adMediationRequest(AdEventEntity adEntity);

    void adMediationFill(AdEventEntity adEntity);

    void adImpression(AdEventEntity adEntity);

    void adShouldImpression(AdEventEntity adEntity);

}
