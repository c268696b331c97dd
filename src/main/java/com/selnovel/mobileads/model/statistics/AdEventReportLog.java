package com.selnovel.mobileads.model.statistics;

import android.os.Bundle;
import android.util.Log;

import com.selnovel.mobileads.api.event.IAdEventReporter;
import com.selnovel.mobileads.common.external.UtilsKt;
import com.selnovel.mobileads.model.statistics.entity.AdEventEntity;
import com.garrilia.story.android.StringResolver;

import org.lib.alexcommonproxy.EventProxy;

/**
 * 广告事件打点
 */
public class AdEventReportLog implements IAdEventReporter {

    public static final String TAG = StringResolver.resolve("");

    public static final boolean DEBUG = UtilsKt.DEBUG;

    private void logOperaAction(Bundle bundle) {
        EventProxy.logEvent(StringResolver.resolve(""),bundle);
        if (DEBUG) {
            String logStr = bundle.toString();
            Log.d(TAG, logStr);
        }
    }

    @Override
    public void adClick(AdEventEntity adEventEntity) {
        if (!isReported()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(StringResolver.resolve(""), StringResolver.resolve(""));
        params.putString(StringResolver.resolve(""), StringResolver.resolve(""));
        params.putString(StringResolver.resolve(""), EventReportManager.EventHolder.INSTANCE.getSessionId());
        String placementId = adEventEntity.placementId;
        params.putString(StringResolver.resolve(""), placementId);
        String adType = adEventEntity.adType;
        params.putString(StringResolver.resolve(""), adType);
        String mediationId = adEventEntity.mediationId;
        params.putString(StringResolver.resolve(""), mediationId);
        String dspName = adEventEntity.dspName;
        params.putString(StringResolver.resolve(""), dspName);
        String cost = String.valueOf(adEventEntity.cost);
        params.putString(StringResolver.resolve(""), cost);
        long during = adEventEntity.duringTime;
        params.putLong(StringResolver.resolve(""), during);
        logOperaAction(params);
    }

    @Override
    public void adClose(AdEventEntity adEventEntity) {
        if (!isReported()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(StringResolver.resolve(""), StringResolver.resolve(""));
        params.putString(StringResolver.resolve(""), StringResolver.resolve(""));
        params.putString(StringResolver.resolve(""), EventReportManager.EventHolder.INSTANCE.getSessionId());
        String placementId = adEventEntity.placementId;
        params.putString(StringResolver.resolve(""), placementId);
        String adType = adEventEntity.adType;
        params.putString(StringResolver.resolve(""), adType);
        String mediationId = adEventEntity.mediationId;
        params.putString(StringResolver.resolve(""), mediationId);
        String dspName = adEventEntity.dspName;
        params.putString(StringResolver.resolve(""), dspName);
        String cost = String.valueOf(adEventEntity.cost);
        params.putString(StringResolver.resolve(""), cost);
        long during = adEventEntity.duringTime;
        params.putLong(StringResolver.resolve(""), during);
        logOperaAction(params);
    }

    @Override
    public void adImpression(AdEventEntity adEventEntity) {
        if (!isReported()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(StringResolver.resolve(""), StringResolver.resolve(""));
        params.putString(StringResolver.resolve(""), StringResolver.resolve(""));
        params.putString(StringResolver.resolve(""), EventReportManager.EventHolder.INSTANCE.getSessionId());
        String placementId = adEventEntity.placementId;
        params.putString(StringResolver.resolve(""), placementId);
        String adType = adEventEntity.adType;
        params.putString(StringResolver.resolve(""), adType);
        String mediationId = adEventEntity.mediationId;
        params.putString(StringResolver.resolve(""), mediationId);
        String dspName = adEventEntity.dspName;
        params.putString(StringResolver.resolve(""), dspName);
        String cost = String.valueOf(adEventEntity.cost);
        params.putString(StringResolver.resolve(""), cost);
        logOperaAction(params);
    }

    @Override
    public void adImpressionAndShow(AdEventEntity adEventEntity) {
        if (!isReported()) {
            return;
        }
    }

    @Override
    public void adMediationFill(AdEventEntity adEventEntity) {
        if (!isReported()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(StringResolver.resolve(""), StringResolver.resolve(""));
        params.putString(StringResolver.resolve(""), StringResolver.resolve(""));
        params.putString(StringResolver.resolve(""), EventReportManager.EventHolder.INSTANCE.getSessionId());
        String placementId = adEventEntity.placementId;
        params.putString(StringResolver.resolve(""), placementId);
        String adType = adEventEntity.adType;
        params.putString(StringResolver.resolve(""), adType);
        String mediationId = adEventEntity.mediationId;
        params.putString(StringResolver.resolve(""), mediationId);
        String dspName = adEventEntity.dspName;
        params.putString(StringResolver.resolve(""), dspName);
        String cost = String.valueOf(adEventEntity.cost);
        params.putString(StringResolver.resolve(""), cost);
        logOperaAction(params);
    }

    @Override
    public void adMediationRequest(AdEventEntity adEventEntity) {
        if (!isReported()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(StringResolver.resolve(""), StringResolver.resolve(""));
        params.putString(StringResolver.resolve(""), StringResolver.resolve(""));
        params.putString(StringResolver.resolve(""), EventReportManager.EventHolder.INSTANCE.getSessionId());
        String placementId = adEventEntity.placementId;
        params.putString(StringResolver.resolve(""), placementId);
        String adType = adEventEntity.adType;
        params.putString(StringResolver.resolve(""), adType);
        String mediationId = adEventEntity.mediationId;
        params.putString(StringResolver.resolve(""), mediationId);
        logOperaAction(params);
    }

    @Override
    public void adRequest(AdEventEntity adEventEntity) {
        if (!isReported()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(StringResolver.resolve(""), StringResolver.resolve(""));
        params.putString(StringResolver.resolve(""), StringResolver.resolve(""));
        params.putString(StringResolver.resolve(""), EventReportManager.EventHolder.INSTANCE.getSessionId());
        String placementId = adEventEntity.placementId;
        params.putString(StringResolver.resolve(""), placementId);
        String adType = adEventEntity.adType;
        params.putString(StringResolver.resolve(""), adType);
        String mediationId = adEventEntity.mediationId;
        params.putString(StringResolver.resolve(""), mediationId);
        logOperaAction(params);
    }

    @Override
    public void adResponse(AdEventEntity adEventEntity) {
        if (!isReported()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(StringResolver.resolve(""), StringResolver.resolve(""));
        params.putString(StringResolver.resolve(""), StringResolver.resolve(""));
        params.putString(StringResolver.resolve(""), EventReportManager.EventHolder.INSTANCE.getSessionId());
        String placementId = adEventEntity.placementId;
        params.putString(StringResolver.resolve(""), placementId);
        String adType = adEventEntity.adType;
        params.putString(StringResolver.resolve(""), adType);
        String mediationId = adEventEntity.mediationId;
        params.putString(StringResolver.resolve(""), mediationId);
        String dspName = adEventEntity.dspName;
        params.putString(StringResolver.resolve(""), dspName);
        String cost = String.valueOf(adEventEntity.cost);
        params.putString(StringResolver.resolve(""), cost);
        String errorCode = String.valueOf(adEventEntity.errorCode);
        params.putString(StringResolver.resolve(""), errorCode);
        logOperaAction(params);
    }

    @Override
    public void adReward(AdEventEntity adEventEntity) {
        if (!isReported()) {
            return;
        }

    }

    @Override
    public void adShouldImpression(AdEventEntity adEventEntity) {
        if (!isReported()) {
            return;
        }
    }

    @Override
    public void initAdSDK(String context) {
        if (!isReported()) {
            return;
        }
        Bundle params = new Bundle();
        params.putString(StringResolver.resolve(""), StringResolver.resolve(""));
        params.putString(StringResolver.resolve(""), StringResolver.resolve(""));
        params.putString(StringResolver.resolve(""), EventReportManager.EventHolder.INSTANCE.getSessionId());
        params.putString(StringResolver.resolve(""), context);
        logOperaAction(params);
    }

    @Override
    public boolean isReported() {
        return UtilsKt.IS_REPORTED;
    }
}
