// Stand-in for the Google Mobile Ads SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;
import com.google.android.gms.ads.formats.NativeAd;
import java.util.List;
import java.util.Map;

/** What a custom native event hands the SDK: the assets, and the view tracking the SDK would drive. */
public abstract class UnifiedNativeAdMapper {
    private String headline;
    private String body;
    private String callToAction;
    private Double starRating;
    private NativeAd.Image icon;
    private List<NativeAd.Image> images;
    private final Bundle extras = new Bundle();
    private boolean overrideClickHandling;
    private boolean overrideImpressionRecording;

    public void setHeadline(String headline) { this.headline = headline; }

    public String getHeadline() { return headline; }

    public void setBody(String body) { this.body = body; }

    public String getBody() { return body; }

    public void setCallToAction(String callToAction) { this.callToAction = callToAction; }

    public String getCallToAction() { return callToAction; }

    public void setStarRating(Double starRating) { this.starRating = starRating; }

    public Double getStarRating() { return starRating; }

    public void setIcon(NativeAd.Image icon) { this.icon = icon; }

    public NativeAd.Image getIcon() { return icon; }

    public void setImages(List<NativeAd.Image> images) { this.images = images; }

    public List<NativeAd.Image> getImages() { return images; }

    public Bundle getExtras() { return extras; }

    public void setOverrideClickHandling(boolean override) { this.overrideClickHandling = override; }

    public boolean getOverrideClickHandling() { return overrideClickHandling; }

    public void setOverrideImpressionRecording(boolean override) { this.overrideImpressionRecording = override; }

    public boolean getOverrideImpressionRecording() { return overrideImpressionRecording; }

    public void trackViews(View containerView, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews) {}

    public void untrackView(View view) {}

    public void recordImpression() {}

    public void handleClick(View view) {}
}
