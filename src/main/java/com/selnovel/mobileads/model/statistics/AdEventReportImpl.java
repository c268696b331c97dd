package com.selnovel.mobileads.model.statistics;

import com.selnovel.mobileads.api.event.IAdEventReporter;
import com.selnovel.mobileads.common.external.UtilsKt;
import com.selnovel.mobileads.model.statistics.entity.AdEventEntity;

public class AdEventReportImpl implements IAdEventReporter {

    public final AdEventReportLog adEventReportLog = new AdEventReportLog();

    @Override
    public void adClick(AdEventEntity adEventEntity) {
        if (isReported()) {
            adEventReportLog.adClick(adEventEntity);
        }
    }

    @Override
    public void adClose(AdEventEntity adEventEntity) {
        if (isReported()) {
            adEventReportLog.adClose(adEventEntity);
        }
    }

    @Override
    public void adImpression(AdEventEntity adEventEntity) {
        if (isReported()) {
            adEventReportLog.adImpression(adEventEntity);
        }
    }

    @Override
    public void adImpressionAndShow(AdEventEntity adEventEntity) {
        if (isReported()) {
            adEventReportLog.adImpressionAndShow(adEventEntity);
        }
    }

    @Override
    public void adMediationFill(AdEventEntity adEventEntity) {
        if (isReported()) {
            adEventReportLog.adMediationFill(adEventEntity);
        }
    }

    @Override
    public void adMediationRequest(AdEventEntity adEventEntity) {
        if (isReported()) {
            adEventReportLog.adMediationRequest(adEventEntity);
        }
    }

    @Override
    public void adRequest(AdEventEntity adEventEntity) {
        if (isReported()) {
            adEventReportLog.adRequest(adEventEntity);
        }
    }

    @Override
    public void adResponse(AdEventEntity adEventEntity) {
        if (isReported()) {
            adEventReportLog.adResponse(adEventEntity);
        }
    }

    @Override
    public void adReward(AdEventEntity adEventEntity) {
        if (isReported()) {
            adEventReportLog.adReward(adEventEntity);
        }
    }

    @Override
    public void adShouldImpression(AdEventEntity adEventEntity) {
        if (isReported()) {
            adEventReportLog.adShouldImpression(adEventEntity);
        }
    }

    @Override
    public void initAdSDK(String context) {
        if (isReported()) {
            adEventReportLog.initAdSDK(context);
        }
    }

    @Override
    public boolean isReported() {
        return UtilsKt.IS_REPORTED;
    }
}
