// Stand-in for the Google Mobile Ads SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public final class MediaContent {
    private final VideoController videoController = new VideoController();
    private final Drawable mainImage;

    public MediaContent(Drawable mainImage) { this.mainImage = mainImage; }

    public float getAspectRatio() {
        return mainImage == null || mainImage.getIntrinsicHeight() <= 0 ? 0f : (float) mainImage.getIntrinsicWidth() / mainImage.getIntrinsicHeight();
    }

    public Drawable getMainImage() { return mainImage; }

    public boolean hasVideoContent() { return false; }

    public VideoController getVideoController() { return videoController; }
}
