package com.selnovel.mobileads.model.statistics;

import com.selnovel.mobileads.api.event.IAdEventReporter;
import com.selnovel.mobileads.model.statistics.entity.AdEventEntity;

import java.util.UUID;

public class EventReportManager {

    static class EventHolder{
        static final EventReportManager INSTANCE = new EventReportManager();
    }
    private EventReportManager(){}

    private String sessionId = UUID.randomUUID().toString();
    private final IAdEventReporter adEventReport= new AdEventReportImpl();

    public static EventReportManager getInstance(){
        return EventHolder.INSTANCE;
    }
    public void adRequest(AdEventEntity adEventEntity){
        setSessionId();
        adEventReport.adRequest(adEventEntity);
    }
    public void adMediationRequest(AdEventEntity adEventEntity){
        setSessionId();
        adEventReport.adMediationRequest(adEventEntity);
    }

    public void adResponse(AdEventEntity log){
        adEventReport.adResponse(log);
    }

    public void adMediationResponse(AdEventEntity log){
        setSessionId();
        adEventReport.adMediationFill(log);
    }
    public void adShouldImpression(AdEventEntity adEventEntity){
        adEventReport.adShouldImpression(adEventEntity);
    }
    public void adImpressionAndShow(AdEventEntity adEventEntity){
        adEventReport.adImpressionAndShow(adEventEntity);
    }
    public void adImpression(AdEventEntity adEventEntity){
        adEventReport.adImpression(adEventEntity);
    }
    public void adClick(AdEventEntity log){
        adEventReport.adClick(log);
    }
    public void adClose(AdEventEntity log){
        adEventReport.adClose(log);
    }
    public void adReward(AdEventEntity log){
        adEventReport.adReward(log);
    }

    public String getSessionId(){
        return this.sessionId;
    }

    public void setSessionId(){
        this.sessionId = UUID.randomUUID().toString();
    }
    public void initAdSDK(String pkgName){
        adEventReport.initAdSDK(pkgName);
    }

}
