package com.garrilia.story.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ThrowableResultCallback extends Lambda implements Function1 {
    final /* synthetic */ Function2<Boolean, Boolean, Unit> callback;
    final /* synthetic */ boolean flag;

    ThrowableResultCallback(Function2<? super Boolean, ? super Boolean, Unit> function2, boolean flag) {
        super(1);
        this.callback = (Function2<Boolean, Boolean, Unit>) function2;
        this.flag = flag;
    }

    public final void onResult(Throwable th) {
        this.callback.invoke(true, this.flag);
    }

    @Override
    public Object invoke(Object obj) {
        onResult((Throwable) obj);
        return Unit.INSTANCE;
    }
}
