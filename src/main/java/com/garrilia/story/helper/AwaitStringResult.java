package com.garrilia.story.helper;

import renvolix.Continuation2;
import renvolix.CoroutineIntrinsics;
import renvolix.DebugMetadata;
import renvolix.Function2;
import renvolix.ResponseResult;
import renvolix.ResultKt;
import renvolix.SuspendLambda;
import renvolix.Unit;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(sourceFile = "StoryListHelper.kt", lineNumbers = {}, methodName = "invokeSuspend", className = "")
final class AwaitStringResult extends SuspendLambda implements Function2 {
    final ResponseResult<String> response;
    int label;

    AwaitStringResult(ResponseResult<String> responseResult, Continuation2<? super AwaitStringResult> continuation) {
        super(2, (Continuation2) continuation);
        this.response = responseResult;
    }

    public final Object invokeTyped(CoroutineScope scope, Continuation2<? super String> continuation) {
        return ((AwaitStringResult) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2) new AwaitStringResult(this.response, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invokeTyped((CoroutineScope) obj, (Continuation2) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            return String.valueOf((Object) this.response.body());
        }
        throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
    }
}
