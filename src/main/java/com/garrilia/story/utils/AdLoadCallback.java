package com.garrilia.story.utils;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.garrilia.story.ads_bus.AdCallback;
import com.garrilia.story.dialog.ADLoadingDialog;

import renvolix.AdDisplayHelper;
import renvolix.AdError2;
import renvolix.CardUtils;
import renvolix.InterstitialAdController;
import renvolix.DialogUtils;
import kotlin.jvm.internal.Ref;

public final class AdLoadCallback implements AdCallback {
    final Activity $activity;
    final Ref.ObjectRef<String> $ref;
    final ADLoadingDialog $dialog;

    AdLoadCallback(Activity activity, Ref.ObjectRef<String> ref, ADLoadingDialog dialog) {
        this.$activity = activity;
        this.$ref = ref;
        this.$dialog = dialog;
    }

    @Override
    public void onAdClicked() {
        AdCallback.DefaultImpls.onAdClicked((AdCallback) this);
    }

    @Override
    public void onAdLoadFailed(AdError2 error) {
        DialogUtils.dismissSafely((DialogFragment) this.$dialog);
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
        DialogUtils.dismissSafely((DialogFragment) this.$dialog);
    }

    @Override
    public void onAdTimeout() {
        DialogUtils.dismissSafely((DialogFragment) this.$dialog);
    }
}
