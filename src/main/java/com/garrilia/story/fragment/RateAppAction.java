package com.garrilia.story.fragment;

import android.content.Context;

import com.garrilia.story.analytics.Analytics;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.dialog.CommonRoundRectDialog;

import g.aa;
import g.f.b.n_2;

final class RateAppAction extends n_2 implements g.f.a.a_2 {
    final CommonRoundRectDialog dialog;
    RateAppAction(CommonRoundRectDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    public final void perform() {
        Analytics.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 32766, null);
        Context appContext = dialog.getContext();
        Context pkgCtx = dialog.getContext();
        org.f.a.g.n_2.a(appContext, pkgCtx == null ? null : pkgCtx.getPackageName());
    }

    @Override
    public Object invoke() {
        perform();
        return aa.a;
    }
}
