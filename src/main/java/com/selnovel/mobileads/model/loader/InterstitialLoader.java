package com.selnovel.mobileads.model.loader;

import com.selnovel.mobileads.api.adformat.IAdFormat;
import com.selnovel.mobileads.api.adformat.InterstitialAdapterEventListener;
import com.selnovel.mobileads.api.event.IAdEventListener;
import com.selnovel.mobileads.api.loader.IInterstitialLoader;
import com.selnovel.mobileads.model.ad.AthenaBaseAd;
import com.selnovel.mobileads.model.ad.InterstitialAd;

public final class InterstitialLoader implements IInterstitialLoader<InterstitialLoader> {

    public InterstitialAd interstitialAd = new InterstitialAd();

    @Override
    public void destroyAd() {
        interstitialAd.destroyAd();
    }

    public final InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    @Override
    public boolean isAdLoaded() {
        return interstitialAd.isAdLoaded();
    }

    public final void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }

    @Override
    public boolean showAd() {
        return interstitialAd.showAd();
    }

    @Override
    public InterstitialLoader loadAd(String placementId) {
        interstitialAd.loadAd(placementId);
        return this;
    }

    @Override
    public InterstitialLoader setAdLoadCallback(IAdFormat.AdLoadCallback callback) {
        interstitialAd.setAdLoadCallback(callback);
        return this;
    }

    @Override
    public InterstitialLoader setEventReporterListener(IAdEventListener<AthenaBaseAd> listener) {
        interstitialAd.setMAdEventListener(listener);
        return this;
    }

    @Override
    public InterstitialLoader setInterstitialAdapterEventListener(InterstitialAdapterEventListener listener) {
        interstitialAd.setMInterstitialAdapterEventListener(listener);
        return this;
    }
}
