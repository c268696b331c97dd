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
final class FetchStoryPage extends SuspendLambda implements Function2<Object, Object, Object> {
    final long time;
    int label;

    FetchStoryPage(long time, Continuation<? super FetchStoryPage> continuation) {
        super(2, (Continuation) continuation);
        this.time = time;
    }

    public final Object invokeTyped(CoroutineScope scope, Continuation<? super Response<String>> continuation) {
        return ((FetchStoryPage) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new FetchStoryPage(this.time, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invokeTyped((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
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
