package com.garrilia.story.fragment;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.CommonStatistickKt;
import com.garrilia.story.widget.dialog.CommonRoundRectDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import renvolix.AppStoreOpener;

final class RateAppAction extends Lambda implements Function0 {
    final CommonRoundRectDialog dialog;
    RateAppAction(CommonRoundRectDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    public final void perform() {
        CommonStatistickKt.logClick(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        Context appContext = dialog.getContext();
        Context pkgCtx = dialog.getContext();
        AppStoreOpener.open(appContext, pkgCtx == null ? null : pkgCtx.getPackageName());
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }
}
