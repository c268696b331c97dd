package com.garrilia.story.helper;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import retrofit2.Response;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "StoryListHelper.kt", l = {}, m = "invokeSuspend", c = "")
final class AwaitStringResult extends SuspendLambda implements Function2<Object, Object, Object> {
    final Response<String> response;
    int label;

    AwaitStringResult(Response<String> responseResult, Continuation<? super AwaitStringResult> continuation) {
        super(2, (Continuation) continuation);
        this.response = responseResult;
    }

    public final Object invokeTyped(CoroutineScope scope, Continuation<? super String> continuation) {
        return ((AwaitStringResult) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new AwaitStringResult(this.response, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invokeTyped((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            return String.valueOf((Object) this.response.body());
        }
        throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
    }
}
