// Stand-in for the Google Mobile Ads SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import java.util.Collections;
import java.util.List;

/** The native ad that the stand-in loads: plain text assets and solid-colour images. */
final class PlaceholderNativeAd extends NativeAd {
    private final String adUnitId;
    private final AdListener adListener;
    private final ResponseInfo responseInfo;
    private final MediaContent mediaContent;
    private final Image icon = image(Color.rgb(40, 60, 120), 64, 64);
    private OnPaidEventListener onPaidEventListener;
    private boolean impressed;

    PlaceholderNativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        this.responseInfo = new ResponseInfo("native-" + adUnitId);
        this.mediaContent = new MediaContent(image(Color.rgb(60, 90, 160), 320, 180).getDrawable());
    }

    private static Image image(int color, int width, int height) {
        ColorDrawable drawable = new ColorDrawable(color);
        drawable.setBounds(0, 0, width, height);
        Drawable sized = new android.graphics.drawable.InsetDrawable(drawable, 0) {
            @Override
            public int getIntrinsicWidth() { return width; }

            @Override
            public int getIntrinsicHeight() { return height; }
        };
        return new Image() {
            public Drawable getDrawable() { return sized; }

            public Uri getUri() { return null; }

            public double getScale() { return 1; }
        };
    }

    void click() {
        if (adListener != null) {
            adListener.onAdClicked();
            adListener.onAdOpened();
        }
    }

    void impression() {
        if (impressed) return;
        impressed = true;
        if (adListener != null) adListener.onAdImpression();
        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(new AdValue(0, "USD", 0));
    }

    public String getHeadline() { return "Ad"; }

    public String getBody() { return "Placeholder ad " + adUnitId; }

    public String getCallToAction() { return "Open"; }

    public String getAdvertiser() { return null; }

    public String getStore() { return null; }

    public Double getStarRating() { return null; }

    public Image getIcon() { return icon; }

    public List<Image> getImages() { return Collections.emptyList(); }

    public MediaContent getMediaContent() { return mediaContent; }

    public Bundle getExtras() { return new Bundle(); }

    public ResponseInfo getResponseInfo() { return responseInfo; }

    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }

    public void destroy() { onPaidEventListener = null; }

    static NativeAd load(String adUnitId, AdListener adListener) { return new PlaceholderNativeAd(adUnitId, adListener); }
}
