package com.garrilia.story.utils;

import com.garrilia.story.android.StringDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import renvolix.cxh;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import renvolix.ehj;

@DebugMetadata(f = "RewardTemplateHelper.kt", l = {}, m = "invokeSuspend", c = "")
final class ResolveTemplateCoroutine extends SuspendLambda implements Function2 {
    final ehj<String> response;
    int label;

    ResolveTemplateCoroutine(ehj<String> response, Continuation<? super ResolveTemplateCoroutine> deferred2) {
        super(2, (Continuation) deferred2);
        this.response = response;
    }

    public final Object awaitValue(kotlinx.coroutines.CoroutineScope al, Continuation<? super String> deferred) {
        return ((ResolveTemplateCoroutine) (Object) this.create(al, deferred)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object  object, Continuation<?> continuation2) {
        return (Continuation) new ResolveTemplateCoroutine(this.response, (Continuation) continuation2);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return awaitValue((kotlinx.coroutines.CoroutineScope) object, (Continuation) object2);
    }

    @Override
    public final Object invokeSuspend(Object  object) {
        cxh.a();
        if (this.label == 0) {
            ResultKt.throwOnFailure(object);
            return String.valueOf((Object) this.response.d());
        }
        IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(""));
        throw illegalStateException;
    }
}
