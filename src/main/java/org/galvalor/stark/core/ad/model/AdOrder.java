package org.galvalor.stark.core.ad.model;

import java.util.List;

/**
 * One ad that the own network's server ordered for a slot: its creatives, where it leads on a click,
 * the tracking addresses of its impression, click and other events, the report addresses of its show,
 * and the time (ms since the epoch) after which it may no longer be shown (0: never).
 */
public class AdOrder {
    public List<AdContent> contents;
    public String clickUrl;
    public String deepLink;
    public List<String> impressionUrls;
    public List<String> clickUrls;
    public List<String> trackingUrls;
    public List<String> reportData;
    public long expireAt;

    public List<AdContent> getContents() {
        return contents;
    }

    public List<String> getImpressionUrls() {
        return impressionUrls;
    }

    public List<String> getClickUrls() {
        return clickUrls;
    }

    public List<String> getTrackingUrls() {
        return trackingUrls;
    }

    public List<String> getReportData() {
        return reportData;
    }

    public boolean isExpired() {
        return expireAt > 0 && System.currentTimeMillis() > expireAt;
    }
}
