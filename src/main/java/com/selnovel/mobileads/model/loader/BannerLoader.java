package com.selnovel.mobileads.model.loader;

import android.view.ViewGroup;

import com.selnovel.mobileads.api.adformat.BannerAdapterEventListener;
import com.selnovel.mobileads.api.adformat.EAdFormat;
import com.selnovel.mobileads.api.adformat.IAdFormat;
import com.selnovel.mobileads.api.event.IAdEventListener;
import com.selnovel.mobileads.api.loader.IBannerLoader;
import com.selnovel.mobileads.model.ad.AthenaBaseAd;
import com.selnovel.mobileads.model.ad.BaseBannerAd;

public final class BannerLoader implements IBannerLoader<BannerLoader>{

    public BaseBannerAd bannerAd = new BaseBannerAd();

    @Override
    public void destroyAd() {
        bannerAd.destroyAd();
    }

    public final BaseBannerAd getBannerAd() {
        return bannerAd;
    }

    @Override
    public boolean isAdLoaded() {
        return bannerAd.isAdLoaded();
    }

    public final void setBannerAd(BaseBannerAd bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override
    public boolean showAd() {
        return bannerAd.showAd();
    }

    @Override
    public BannerLoader loadAd(String placementId) {
        bannerAd.loadAd(placementId);
        return this;
    }

    @Override
    public BannerLoader setAdLoadCallback(IAdFormat.AdLoadCallback callback) {
        bannerAd.setAdLoadCallback(callback);
        return this;
    }

    @Override
    public BannerLoader setBannerAdapterEventListener(BannerAdapterEventListener listener) {
        bannerAd.setMBannerEventAdapterListener(listener);
        return this;
    }

    @Override
    public BannerLoader setContainerView(ViewGroup container) {
        bannerAd.setContainerView(container);
        return this;
    }

    @Override
    public BannerLoader setEventReporterListener(IAdEventListener<AthenaBaseAd> listener) {
        bannerAd.setMAdEventListener(listener);
        return this;
    }

    @Override
    public BannerLoader setFormatType(EAdFormat format) {
        bannerAd.setBannerAdFormatType(format);
        return this;
    }

    @Override
    public BannerLoader setViewSize(int width, int height) {
        bannerAd.setViewSize(width, height);
        return this;
    }
}
