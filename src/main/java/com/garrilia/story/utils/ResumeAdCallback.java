package com.garrilia.story.utils;

import android.app.Activity;

import com.garrilia.story.ads_bus.AdCallback;

import renvolix.AdDisplayHelper;
import renvolix.AdError2;
import renvolix.CardUtils;
import renvolix.InterstitialAdController;
import kotlin.jvm.internal.Ref;

public final class ResumeAdCallback implements AdCallback {
    final Activity $activity;
    final Ref.ObjectRef<String> $ref;

    ResumeAdCallback(Activity activity, Ref.ObjectRef<String> ref) {
        this.$activity = activity;
        this.$ref = ref;
    }

    @Override
    public void onAdClicked() {
        AdCallback.DefaultImpls.onAdClicked((AdCallback) this);
    }

    @Override
    public void onAdLoadFailed(AdError2 error) {
        AdCallback.DefaultImpls.onAdLoadFailed((AdCallback) this, error);
    }

    @Override
    public void onAdDismissed(boolean z) {
        AdCallback.DefaultImpls.onAdDismissed((AdCallback) this, z);
    }

    @Override
    public void onAdImpression() {
        AdCallback.DefaultImpls.onAdImpression((AdCallback) this);
    }

    @Override
    public void onAdLoaded(boolean z) {
        AdDisplayHelper.showAd((InterstitialAdController) CardUtils.getAdManager(0), this.$activity, this.$ref.element, null, null, 12);
    }

    @Override
    public void onAdTimeout() {
        AdCallback.DefaultImpls.onAdTimeout((AdCallback) this);
    }
}
