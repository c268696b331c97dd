package com.garrilia.story.fragment;

import android.content.Context;

import com.garrilia.story.widget.dialog.CommonRoundRectDialog;

import e.f.b.o;
import e.x;

import org.e.a.g.n_2;

final class ReloadDialogAction extends o implements e.f.a.a_2 {
    final CommonRoundRectDialog dialog;

    ReloadDialogAction(CommonRoundRectDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    public final void showPackageInfo() {
        Context context = this.dialog.getContext();
        Context context1 = this.dialog.getContext();
        n_2.a(context, context1 != null ? context1.getPackageName() : null);
    }

    @Override
    public Object invoke() {
        showPackageInfo();
        return x.a;
    }
}
