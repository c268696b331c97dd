package org.galvalor.stark.core.wrapperads;

import org.galvalor.stark.core.natives.StaticNativeAd;

import shared.AdCloseCallback;

/** A native ad shown as an interstitial (InterstitialAdActivity), with who hears its close. */
public class WrappedAd {
    public final StaticNativeAd nativeAd;
    private final AdCloseCallback closeCallback;

    public WrappedAd(StaticNativeAd nativeAd, AdCloseCallback closeCallback) {
        this.nativeAd = nativeAd;
        this.closeCallback = closeCallback;
    }

    public AdCloseCallback getCloseCallback() {
        return closeCallback;
    }
}
