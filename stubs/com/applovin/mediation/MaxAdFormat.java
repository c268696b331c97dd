// Stand-in for the AppLovin MAX SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.applovin.mediation;

import android.content.Context;
import android.util.DisplayMetrics;

import com.applovin.sdk.AppLovinSdkUtils;

public final class MaxAdFormat {
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", 320, 50);
    public static final MaxAdFormat LEADER = new MaxAdFormat("LEADER", 728, 90);
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC", 300, 250);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat("INTER", 0, 0);
    public static final MaxAdFormat APP_OPEN = new MaxAdFormat("APPOPEN", 0, 0);
    public static final MaxAdFormat REWARDED = new MaxAdFormat("REWARDED", 0, 0);
    public static final MaxAdFormat NATIVE = new MaxAdFormat("NATIVE", 0, 0);

    private final String label;
    private final int width;
    private final int height;

    private MaxAdFormat(String label, int width, int height) {
        this.label = label;
        this.width = width;
        this.height = height;
    }

    public String getLabel() { return label; }

    public boolean isAdViewAd() { return width > 0; }

    public boolean isFullscreenAd() { return width == 0 && this != NATIVE; }

    /** The format's size at the given width in dp (a negative width: the screen's); the placeholder keeps its fixed height. */
    public AppLovinSdkUtils.Size getAdaptiveSize(int widthDp, Context context) {
        if (widthDp < 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            widthDp = (int) (metrics.widthPixels / metrics.density);
        }
        return new AppLovinSdkUtils.Size(widthDp, height);
    }

    @Override
    public String toString() { return label; }
}
