// Stand-in for the AppLovin MAX SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.google.android.gms.ads.PlaceholderScreen;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdkUtils;
import java.util.HashMap;
import java.util.Map;

/** What the MAX formats share: a load answers on the main looper; a full-screen show puts up a placeholder screen. */
public abstract class PlaceholderAd {
    protected final String adUnitId;
    protected final MaxAdFormat format;
    protected final Context context;
    protected final Map<String, Object> extraParameters = new HashMap<>();
    protected MaxAdListener listener;
    protected MaxAdRevenueListener revenueListener;
    protected MaxAd loadedAd;

    protected PlaceholderAd(String adUnitId, MaxAdFormat format, Context context) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.context = context;
    }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void setRevenueListener(MaxAdRevenueListener listener) { this.revenueListener = listener; }

    public void setExtraParameter(String key, String value) { extraParameters.put(key, value); }

    public boolean isReady() { return loadedAd != null; }

    public void loadAd() {
        AppLovinSdkUtils.runOnUiThread(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, error(-5001, "Invalid ad unit id"));
                return;
            }
            loadedAd = newAd();
            onLoaded();
            if (listener != null) listener.onAdLoaded(loadedAd);
            afterLoaded();
        });
    }

    protected void onLoaded() {}

    protected void afterLoaded() {}

    public void showAd() { showAd(null); }

    /** The placeholder covers the activity that created the ad: a tap on it is a click, its button hides it. */
    public void showAd(String placement) {
        final MaxAd ad = loadedAd;
        if (ad == null || !(context instanceof Activity)) {
            if (listener != null) listener.onAdDisplayFailed(ad, error(-23, "Ad not ready"));
            return;
        }
        loadedAd = null;
        Activity activity = (Activity) context;
        PlaceholderScreen.show(activity, "Ad " + adUnitId, Color.rgb(120, 40, 60), () -> {
            if (listener != null) listener.onAdClicked(ad);
        }, () -> {
            beforeHidden(ad);
            if (listener != null) listener.onAdHidden(ad);
        });
        if (listener != null) listener.onAdDisplayed(ad);
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
    }

    protected void beforeHidden(MaxAd ad) {}

    public void destroy() {
        listener = null;
        revenueListener = null;
        loadedAd = null;
    }

    protected MaxAd newAd() {
        return new MaxAd() {
            public MaxAdFormat getFormat() { return format; }

            public String getAdUnitId() { return adUnitId; }

            public String getNetworkName() { return "AppLovin"; }

            public String getNetworkPlacement() { return adUnitId; }

            public String getPlacement() { return null; }

            public double getRevenue() { return 0; }

            // A placeholder ad earns nothing, so its revenue has no precision
            public String getRevenuePrecision() { return "undefined"; }
        };
    }

    protected static MaxError error(int code, String message) {
        return new MaxError() {
            public int getCode() { return code; }

            public String getMessage() { return message; }
        };
    }
}
