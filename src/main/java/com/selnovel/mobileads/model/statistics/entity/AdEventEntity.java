package com.selnovel.mobileads.model.statistics.entity;

import com.selnovel.mobileads.model.statistics.EventReportManager;

import java.util.UUID;

public class AdEventEntity {
    public String sessionId;
    public String mediationName;
    public String mediationId;
    public String unitId;
    public String placementId;
    public String adType;
    public long duringTime;
    public int cost;
    public int errorCode;
    public String errorInfo;
    public int thirdCode;
    public String thirdInfo;

    public String impressId;
    public String dspName;

    private AdEventEntity(Builder builder) {
        sessionId = builder.sessionId;
        mediationName = builder.mediationName;
        mediationId = builder.mediationId;
        unitId = builder.unitId;
        placementId = builder.placementId;
        adType = builder.adType;
        duringTime = builder.duringTime;
        cost = builder.cost;
        errorCode = builder.errorCode;
        errorInfo = builder.errorInfo;
        thirdCode = builder.ThirdCode;
        thirdInfo = builder.ThirdInfo;
        impressId=builder.impressId;
    }

    public static class Builder {
        private String sessionId;

        private String mediationName;
        private String mediationId;
        private String unitId;
        private String placementId;
        private String adType;
        private long duringTime;
        private int cost;
        private int errorCode;
        private String errorInfo;
        private int ThirdCode;

        public String impressId;
        public String dspName;

        private String ThirdInfo;

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }


        public Builder setMediationName(String mediationName) {
            this.mediationName = mediationName;
            return this;
        }

        public Builder setMediationId(String mediationId) {
            this.mediationId = mediationId;
            return this;
        }

        public Builder setUnitId(String unitId) {
            this.unitId = unitId;
            return this;
        }

        public Builder setPlacementId(String placementId) {
            this.placementId = placementId;
            return this;
        }

        public Builder setAdType(String adType) {
            this.adType = adType;
            return this;
        }

        public Builder setDuringTime(long duringTime) {
            this.duringTime = duringTime;
            return this;
        }

        public Builder setCost(int cost) {
            this.cost = cost;
            return this;
        }

        public Builder setErrorCode(int errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder setErrorInfo(String errorInfo) {
            this.errorInfo = errorInfo;
            return this;
        }

        public Builder setThirdCode(int thirdCode) {
            ThirdCode = thirdCode;
            return this;
        }

        public Builder setThirdInfo(String thirdInfo) {
            ThirdInfo = thirdInfo;
            return this;
        }

        public Builder setImpressId(String impressId) {
            this.impressId = impressId;
            return this;
        }

        public Builder setDspName(String dspName) {
            this.dspName = dspName;
            return this;
        }

        public AdEventEntity build() {
            return new AdEventEntity(this);
        }

        public void adClick(String placementId,String dspName,String adType,String mediationName,int cost,long showDuration){
            AdEventEntity build = setSessionId(EventReportManager.getInstance().getSessionId())
                    .setMediationId(dspName)
                    .setMediationName(mediationName)
                    .setPlacementId(placementId)
                    .setAdType(adType)
                    .setCost(cost)
                    .setDuringTime(showDuration)
                    .setImpressId(UUID.randomUUID().toString())
                    .build();
            EventReportManager.getInstance().adClick(build);

        }

        public void adClose(String placementId,String dspName,String adType,String mediationName,int cost,long duration){
            AdEventEntity build = setSessionId(EventReportManager.getInstance().getSessionId())
                    .setMediationName(mediationName)
                    .setMediationId(dspName)
                    .setPlacementId(placementId)
                    .setAdType(adType)
                    .setCost(cost)
                    .setDuringTime(duration)
                    .setImpressId(UUID.randomUUID().toString())
                    .build();
            EventReportManager.getInstance().adClose(build);
        }

        public void adFillResult(String placementId,String dspName ,String adType,int code,String msg,long duringTime){
            AdEventEntity build = setSessionId(EventReportManager.getInstance().getSessionId())
                    .setMediationId(dspName)
                    .setPlacementId(placementId)
                    .setAdType(adType)
                    .setDuringTime(duringTime)
                    .setErrorCode(code)
                    .setErrorInfo(msg)
                    .setThirdCode(code)
                    .setThirdInfo(msg)
                    .setImpressId(UUID.randomUUID().toString())
                    .build();
            EventReportManager.getInstance().adResponse(build);
        }

        public void adImpression(String placementId,String dspName,String adType,String mediationName,int cost){
            AdEventEntity build = setSessionId(EventReportManager.getInstance()
                    .getSessionId())
                    .setMediationId(dspName)
                    .setPlacementId(placementId)
                    .setAdType(adType)
                    .setDuringTime(duringTime)
                    .setMediationName(mediationName)
                    .setCost(cost)
                    .setImpressId(UUID.randomUUID().toString())
                    .build();
            EventReportManager.getInstance().adImpression(build);
        }

        public void adMediationFillResult(String placementId,String dspName,String mediationName,String adType,String msg,long duringTime){
            AdEventEntity build = setSessionId(EventReportManager.getInstance().getSessionId())
                    .setMediationId(dspName)
                    .setMediationName(mediationName)
                    .setPlacementId(placementId)
                    .setAdType(adType)
                    .setDuringTime(duringTime)
                    .setErrorInfo(msg)
                    .setThirdInfo(msg)
                    .setImpressId(UUID.randomUUID().toString())
                    .build();
            EventReportManager.getInstance().adMediationResponse(build);

        }
        public void adMediationRequest(String placementId,String dspName,String mediationName,String adType){
            AdEventEntity build = setSessionId(EventReportManager.getInstance().getSessionId())
                    .setMediationId(dspName)
                    .setMediationName(mediationName)
                    .setPlacementId(placementId)
                    .setAdType(adType)
                    .build();
            EventReportManager.getInstance().adMediationRequest(build);
        }

        public void adRequest(String placementId,String dspName,String adType){
            AdEventEntity build = setSessionId(EventReportManager.getInstance().getSessionId())
                    .setMediationId(dspName)
                    .setPlacementId(placementId)
                    .setAdType(adType)
                    .build();
            EventReportManager.getInstance().adRequest(build);
        }


    }
}
