package com.selnovel.mobileads.model.loader;

import android.view.ViewGroup;

import com.selnovel.mobileads.api.adformat.IAdFormat;
import com.selnovel.mobileads.api.adformat.NativeAdapterEventListener;
import com.selnovel.mobileads.api.event.IAdEventListener;
import com.selnovel.mobileads.api.loader.INativeLoader;
import com.selnovel.mobileads.model.ad.AthenaBaseAd;
import com.selnovel.mobileads.model.ad.NativeAd;
import com.selnovel.mobileads.ui.AdViewBinder;

public final class NativeAdLoader implements INativeLoader<NativeAdLoader>{

    public NativeAd nativeAd = new NativeAd();

    @Override
    public void destroyAd() {
        nativeAd.destroyAd();
    }

    public final NativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public boolean isAdLoaded() {
        return nativeAd.isAdLoaded();
    }

    public final void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public boolean showAd() {
        return nativeAd.showAd();
    }

    @Override
    public NativeAdLoader loadAd(String placementId) {
        nativeAd.loadAd(placementId);
        return this;
    }

    @Override
    public NativeAdLoader setAdLoadCallback(IAdFormat.AdLoadCallback callback) {
        nativeAd.setAdLoadCallback(callback);
        return this;
    }

    @Override
    public NativeAdLoader setContainerAndBinder(ViewGroup container, AdViewBinder binder) {
        nativeAd.createAdViewBinder(container, binder);
        return this;
    }

    @Override
    public NativeAdLoader setEventReporterListener(IAdEventListener<AthenaBaseAd> listener) {
        nativeAd.setMAdEventListener(listener);
        return this;
    }

    @Override
    public NativeAdLoader setNativeEventAdapterListener(NativeAdapterEventListener listener) {
        nativeAd.setMNativeAdapterEventListener(listener);
        return this;
    }
}
