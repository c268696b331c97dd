package com.garrilia.story.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ThrowableCompletionCallback extends Lambda implements Function1 {
    final /* synthetic */ Function2<Boolean, Boolean, Unit> callback;

    public ThrowableCompletionCallback(Function2<? super Boolean, ? super Boolean, Unit> function2) {
        super(1);
        this.callback = (Function2<Boolean, Boolean, Unit>) function2;
    }

    public final void onResult(Throwable th) {
        if (th != null) {
            this.callback.invoke(false, false);
        } else {
            this.callback.invoke(true, false);
        }
    }

    @Override
    public Object invoke(Object obj) {
        onResult((Throwable) obj);
        return Unit.INSTANCE;
    }
}
