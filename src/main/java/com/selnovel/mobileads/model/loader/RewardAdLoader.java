package com.selnovel.mobileads.model.loader;

import com.selnovel.mobileads.api.adformat.IAdFormat;
import com.selnovel.mobileads.api.event.IAdEventListener;
import com.selnovel.mobileads.api.loader.IAdLoader;
import com.selnovel.mobileads.model.ad.AthenaBaseAd;
import com.garrilia.story.android.StringResolver;

import kotlin.NotImplementedError;

public final class RewardAdLoader implements IAdLoader<RewardAdLoader> {
    @Override
    public void destroyAd() {
        throw new NotImplementedError(StringResolver.resolve("") + StringResolver.resolve(""));
    }

    @Override
    public boolean isAdLoaded() {
        throw new NotImplementedError(StringResolver.resolve("") + StringResolver.resolve(""));
    }

    @Override
    public boolean showAd() {
        throw new NotImplementedError(StringResolver.resolve("") + StringResolver.resolve(""));
    }

    @Override
    public RewardAdLoader loadAd(String placementId) {
        throw new NotImplementedError(StringResolver.resolve("") + StringResolver.resolve(""));
    }

    @Override
    public RewardAdLoader setAdLoadCallback(IAdFormat.AdLoadCallback callback) {
        throw new NotImplementedError(StringResolver.resolve("") + StringResolver.resolve(""));
    }

    @Override
    public RewardAdLoader setEventReporterListener(IAdEventListener<AthenaBaseAd> listener) {
        throw new NotImplementedError(StringResolver.resolve("") + StringResolver.resolve(""));
    }

    public final void setRewardAdCompleteListener(IAdFormat.RewardAdCompleteListener listener) {
    }
}
