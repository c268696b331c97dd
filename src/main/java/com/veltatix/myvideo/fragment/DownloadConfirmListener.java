package com.veltatix.myvideo.fragment;

import com.veltatix.myvideo.bean.PackagedEffectResource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DownloadConfirmListener extends Lambda implements Function1 {
    final TransitionFragment fragment;

    final PackagedEffectResource item;

    DownloadConfirmListener(TransitionFragment fragment, PackagedEffectResource item) {
        super(1);
        this.fragment = fragment;
        this.item = item;
    }

    public void onConfirm(boolean confirm) {
        if (confirm) {
            TransitionFragment.selectItem(fragment, item);
        }
    }

    @Override
    public Object invoke(Object o) {
        onConfirm(((Boolean)o).booleanValue());
        return Unit.INSTANCE;
    }
}
