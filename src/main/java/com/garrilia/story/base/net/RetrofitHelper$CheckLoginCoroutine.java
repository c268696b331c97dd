package com.garrilia.story.base.net;

import android.app.Application;
import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import renvolix.AppContext2;
import renvolix.StoryAccountHelper;

import kotlinx.coroutines.CoroutineScope;
import com.garrilia.story.android.StringDecoder;

@DebugMetadata(f = "RetrofitHelper.kt", l = 212, m = "invokeSuspend", c = "com.garrilia.story.base.net.RetrofitHelper$checkLogin$1")
final class RetrofitHelper$CheckLoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    int label;

    RetrofitHelper$CheckLoginCoroutine(Continuation<? super RetrofitHelper$CheckLoginCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    public final Object invokeCoroutine(CoroutineScope scope, Continuation<? super Boolean> continuation) {
        return ((RetrofitHelper$CheckLoginCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new RetrofitHelper$CheckLoginCoroutine((Continuation) continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invokeCoroutine((CoroutineScope) p1, (Continuation) p2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int currentLabel = this.label;

        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);

            StoryAccountHelper loader = StoryAccountHelper.Companion.getInstance();
            Application application = AppContext2.getApplication();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, com.garrilia.story.android.StringDecoder.decode(""));
            Context context = (Context) application;

            Continuation<Object> continuation = (Continuation) this;
            this.label = 1;

            result = loader.handleLogin(context, continuation);
            if (result == coroutineSuspended) {
                return coroutineSuspended;
            }
        }

        return result;
    }
}
