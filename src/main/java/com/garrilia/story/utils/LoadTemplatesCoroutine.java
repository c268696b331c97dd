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
final class LoadTemplatesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final long installTimeHours;
    int label;

    LoadTemplatesCoroutine(long l, Continuation<? super LoadTemplatesCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.installTimeHours = l;
    }

    public final Object loadTemplatesAsync(kotlinx.coroutines.CoroutineScope al, Continuation<? super Response<String>> continuation2) {
        return ((LoadTemplatesCoroutine) (Object) this.create(al, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object  object, Continuation<?> continuation2) {
        return (Continuation) new LoadTemplatesCoroutine(this.installTimeHours, (Continuation) continuation2);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return loadTemplatesAsync((kotlinx.coroutines.CoroutineScope) object, (Continuation) object2);
    }

    @Override
    public final Object invokeSuspend(Object  result) {
        try {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label == 0) {
                ResultKt.throwOnFailure(result);
                return RewardTemplateHelper.INSTANCE.requestTemplates(0, Integer.MAX_VALUE, (long)this.installTimeHours).execute();
            }
            final IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(""));
            throw illegalStateException;
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
