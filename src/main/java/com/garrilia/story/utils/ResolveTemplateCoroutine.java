package com.garrilia.story.utils;

import com.garrilia.story.android.StringDecoder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import retrofit2.Response;

@DebugMetadata(f = "RewardTemplateHelper.kt", l = {}, m = "invokeSuspend", c = "")
final class ResolveTemplateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final Response<String> response;
    int label;

    ResolveTemplateCoroutine(Response<String> response, Continuation<? super ResolveTemplateCoroutine> deferred2) {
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
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(object);
            return String.valueOf((Object) this.response.body());
        }
        IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(""));
        throw illegalStateException;
    }
}
