package com.garrilia.story.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Runs after the create guide and continues with the edit items guide
final class LayoutRetryCallback extends Lambda implements Function0 {
    final EditFragment fragment;

    LayoutRetryCallback(EditFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        captureAndReturn();
        return Unit.INSTANCE;
    }

    public final void captureAndReturn() {
        EditFragment.captureEditLayout(this.fragment);
    }

}
