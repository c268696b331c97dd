package com.garrilia.story.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ThrowableBooleanCallback extends Lambda implements Function1 {
    final /* synthetic */ Function1<Boolean, Unit> callback;

    ThrowableBooleanCallback(Function1<? super Boolean, Unit> function1) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    public final void onResult(Throwable th) {
        this.callback.invoke(true);
    }

    @Override
    public Object invoke(Object obj) {
        onResult((Throwable) obj);
        return Unit.INSTANCE;
    }
}
