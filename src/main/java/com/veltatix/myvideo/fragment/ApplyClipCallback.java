package com.veltatix.myvideo.fragment;

import com.veltatix.myvideo.bean.PackagedEffect;

import renvolix.EffectInfo;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ApplyClipCallback extends Lambda implements Function1 {
    final EffectFragment fragment;
    final PackagedEffect effect;

    ApplyClipCallback(EffectFragment fragment, PackagedEffect effect) {
        super(1);
        this.fragment = fragment;
        this.effect = effect;
    }

    public final void onResult(boolean success) {
        if (success) {
            EffectFragment.applyClip(fragment, (EffectInfo) effect);
        }
    }

    @Override
    public Object invoke(Object o) {
        onResult((Boolean) o);
        return Unit.INSTANCE;
    }
}
