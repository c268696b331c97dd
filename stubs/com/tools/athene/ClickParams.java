// Stand-in for the maker's ad click library (athene, not served): the parameters of one click on the app's own ads.
package com.tools.athene;

public class ClickParams {
    String requestId;
    String adId;
    String packageName;
    String advertiserId;
    String clickUrl;
    String deepLinkUrl;
    int contentType;
    int redirectTimeout;
    String[] impressionTrackers;
    int sourceType;
    String[] clickTrackers;
    String sampleClassName;

    public void setRequestId(String requestId) { this.requestId = requestId; }

    public void setAdId(String adId) { this.adId = adId; }

    public void setPackageName(String packageName) { this.packageName = packageName; }

    public void setAdvertiserId(String advertiserId) { this.advertiserId = advertiserId; }

    public void setClickUrl(String clickUrl) { this.clickUrl = clickUrl; }

    public void setDeepLinkUrl(String deepLinkUrl) { this.deepLinkUrl = deepLinkUrl; }

    public void setContentType(int contentType) { this.contentType = contentType; }

    public void setRedirectTimeout(int redirectTimeout) { this.redirectTimeout = redirectTimeout; }

    public void setImpressionTrackers(String[] impressionTrackers) { this.impressionTrackers = impressionTrackers; }

    public void setSourceType(int sourceType) { this.sourceType = sourceType; }

    public void setClickTrackers(String[] clickTrackers) { this.clickTrackers = clickTrackers; }

    public void setSampleClassName(String sampleClassName) { this.sampleClassName = sampleClassName; }
}
