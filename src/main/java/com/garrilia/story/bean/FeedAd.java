/*
 * Holds one int flag about a native ad, which starts at -1 until it is set.
 */
package com.garrilia.story.bean;

public final class FeedAd {
    // 是否存在原生广告ID
    private int hasNativeAd = -1;

    /**
     * getter hasNativeAd
     */
    public final int getHasNativeAd() {
        return hasNativeAd;
    }

    /**
     * setter hasNativeAd
     */
    public final void setHasNativeAd(int hasNativeAd) {
        this.hasNativeAd = hasNativeAd;
    }
}
