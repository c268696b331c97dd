// Stand-in for the Google Mobile Ads SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public final class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN = 0;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_ANY = 1;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3;
    public static final int NATIVE_MEDIA_ASPECT_RATIO_SQUARE = 4;

    final VideoOptions videoOptions;
    final int mediaAspectRatio;
    final boolean requestMultipleImages;

    private NativeAdOptions(Builder builder) {
        this.videoOptions = builder.videoOptions;
        this.mediaAspectRatio = builder.mediaAspectRatio;
        this.requestMultipleImages = builder.requestMultipleImages;
    }

    public VideoOptions getVideoOptions() { return videoOptions; }

    public int getMediaAspectRatio() { return mediaAspectRatio; }

    public boolean shouldRequestMultipleImages() { return requestMultipleImages; }

    public static final class Builder {
        private VideoOptions videoOptions;
        private int mediaAspectRatio = NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN;
        private boolean requestMultipleImages;

        public Builder setVideoOptions(VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public Builder setMediaAspectRatio(int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        public NativeAdOptions build() { return new NativeAdOptions(this); }
    }
}
