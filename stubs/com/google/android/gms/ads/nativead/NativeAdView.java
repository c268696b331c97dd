// Stand-in for the Google Mobile Ads SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the asset views that the app binds; a click on any of them is the ad click. */
public final class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View imageView;
    private View advertiserView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) { super(context); }

    public void setHeadlineView(View view) { headlineView = view; }

    public void setBodyView(View view) { bodyView = view; }

    public void setCallToActionView(View view) { callToActionView = view; }

    public void setIconView(View view) { iconView = view; }

    public void setImageView(View view) { imageView = view; }

    public void setAdvertiserView(View view) { advertiserView = view; }

    public void setMediaView(MediaView view) { mediaView = view; }

    public MediaView getMediaView() { return mediaView; }

    public View getAdChoicesView() { return null; }

    /** Binding the ad makes its asset views clickable; the click goes to the placeholder ad. */
    public void setNativeAd(NativeAd ad) {
        this.nativeAd = ad;
        for (View view : new View[]{headlineView, bodyView, callToActionView, iconView, imageView, advertiserView, mediaView}) {
            if (view != null && ad instanceof PlaceholderNativeAd) {
                view.setOnClickListener(v -> ((PlaceholderNativeAd) ad).click());
            }
        }
        if (mediaView != null && ad != null) mediaView.setMediaContent(ad.getMediaContent());
        if (ad instanceof PlaceholderNativeAd) ((PlaceholderNativeAd) ad).impression();
    }

    public NativeAd getNativeAd() { return nativeAd; }

    public void destroy() {
        nativeAd = null;
        removeAllViews();
    }
}
