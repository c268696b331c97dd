package com.garrilia.story.fragment;

import android.content.Context;

import com.garrilia.story.widget.dialog.CommonRoundRectDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import renvolix.AppStoreOpener;

final class ReloadDialogAction extends Lambda implements Function0 {
    final CommonRoundRectDialog dialog;

    ReloadDialogAction(CommonRoundRectDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    public final void showPackageInfo() {
        Context context = this.dialog.getContext();
        Context context1 = this.dialog.getContext();
        AppStoreOpener.open(context, context1 != null ? context1.getPackageName() : null);
    }

    @Override
    public Object invoke() {
        showPackageInfo();
        return Unit.INSTANCE;
    }
}
