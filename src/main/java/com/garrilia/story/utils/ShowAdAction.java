package com.garrilia.story.utils;

import android.app.Activity;

import com.garrilia.story.ads_bus.AdCallback;
import com.garrilia.story.ads_bus.factory.AdFactory;
import com.garrilia.story.ads_bus.factory.AdManager;
import com.garrilia.story.dialog.ADLoadingDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

final class ShowAdAction extends Lambda implements Function0 {
    final Activity $activity;
    final Ref.ObjectRef<String> $ref;
    final ADLoadingDialog $dialog;

    ShowAdAction(Activity activity, Ref.ObjectRef<String> ref, ADLoadingDialog dialog) {
        super(0);
        this.$activity = activity;
        this.$ref = ref;
        this.$dialog = dialog;
    }

    @Override
    public Object invoke() {
        showAd();
        return Unit.INSTANCE;
    }

    public final void showAd() {
        AdManager.DefaultImpls.loadAd(AdFactory.INSTANCE.getManager(0), this.$activity, this.$ref.element, null, (AdCallback) new AdLoadCallback(this.$activity, this.$ref, this.$dialog), null, 4, null);
    }
}
