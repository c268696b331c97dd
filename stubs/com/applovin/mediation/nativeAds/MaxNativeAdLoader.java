// Stand-in for the AppLovin MAX SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;

/** Loads a placeholder native ad on the main looper; render fills the app views with plain assets. */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) { this.adUnitId = adUnitId; }

    public void setNativeAdListener(MaxNativeAdListener listener) { this.nativeAdListener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { this.revenueListener = listener; }

    public void loadAd() {
        AppLovinSdkUtils.runOnUiThread(() -> {
            if (nativeAdListener == null) return;
            if (adUnitId == null || adUnitId.isEmpty()) {
                nativeAdListener.onNativeAdLoadFailed(adUnitId, new MaxError() {
                    public int getCode() { return -5001; }

                    public String getMessage() { return "Invalid ad unit id"; }
                });
                return;
            }
            nativeAdListener.onNativeAdLoaded(null, newAd());
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        if (view == null || ad == null) return false;
        if (view.getTitleTextView() != null) view.getTitleTextView().setText("Ad");
        if (view.getBodyTextView() != null) view.getBodyTextView().setText("Placeholder ad " + adUnitId);
        if (view.getCallToActionButton() != null) view.getCallToActionButton().setText("Open");
        if (view.getIconImageView() != null) view.getIconImageView().setBackgroundColor(Color.rgb(120, 40, 60));
        if (view.getMediaContentViewGroup() != null) {
            View media = new View(view.getContext());
            media.setBackgroundColor(Color.rgb(160, 60, 90));
            view.getMediaContentViewGroup().addView(media, -1, -1);
        }
        View.OnClickListener click = v -> {
            if (nativeAdListener != null) nativeAdListener.onNativeAdClicked(ad);
        };
        for (View v : new View[]{view.getMainView(), view.getCallToActionButton(), view.getIconImageView()}) {
            if (v != null) v.setOnClickListener(click);
        }
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        return true;
    }

    public void destroy(MaxAd ad) {}

    public void destroy() {
        nativeAdListener = null;
        revenueListener = null;
    }

    private MaxAd newAd() {
        return new MaxAd() {
            public MaxAdFormat getFormat() { return MaxAdFormat.NATIVE; }

            public String getAdUnitId() { return adUnitId; }

            public String getNetworkName() { return "AppLovin"; }

            public String getNetworkPlacement() { return adUnitId; }

            public String getPlacement() { return null; }

            public double getRevenue() { return 0; }

            // A placeholder ad earns nothing, so its revenue has no precision
            public String getRevenuePrecision() { return "undefined"; }
        };
    }
}
