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
final class FetchStoryPage extends SuspendLambda implements Function2 {
    final long time;
    int label;

    FetchStoryPage(long time, Continuation2<? super FetchStoryPage> continuation) {
        super(2, (Continuation2) continuation);
        this.time = time;
    }

    public final Object invokeTyped(CoroutineScope scope, Continuation2<? super ResponseResult<String>> continuation) {
        return ((FetchStoryPage) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2) new FetchStoryPage(this.time, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invokeTyped((CoroutineScope) obj, (Continuation2) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineIntrinsics.getCoroutineSuspended();
            if (this.label == 0) {
                ResultKt.throwOnFailure(obj);
                return StoryListHelper.buildStoryListRequestOf(StoryListHelper.INSTANCE, StoryListHelper.getNextFrom(), StoryListHelper.getPageSize(), this.time).execute();
            }
            throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
