package com.garrilia.story.base.net;

import android.app.Application;
import android.content.Context;

import kotlin.ResultKt;
import renvolix.cvc;
import renvolix.cxb;
import renvolix.cxh;
import renvolix.cxp;
import renvolix.cxu;
import kotlin.jvm.functions.Function2;
import renvolix.AppContext2;

import kotlinx.coroutines.CoroutineScope;
import com.garrilia.story.android.StringDecoder;

@cxp(b = "RetrofitHelper.kt", c = 212, d = "invokeSuspend", e = "com.garrilia.story.base.net.RetrofitHelper$checkLogin$1")
final class RetrofitHelper$CheckLoginCoroutine extends cxu implements Function2 {

    int label;

    RetrofitHelper$CheckLoginCoroutine(cxb<? super RetrofitHelper$CheckLoginCoroutine> continuation) {
        super(2, (cxb) continuation);
    }

    public final Object invokeCoroutine(CoroutineScope scope, cxb<? super Boolean> continuation) {
        return ((RetrofitHelper$CheckLoginCoroutine) (Object) create(scope, continuation)).invokeSuspend(cvc.a_4);
    }

    @Override
    public final cxb<cvc> create(Object value, cxb<?> continuation) {
        return (cxb) new RetrofitHelper$CheckLoginCoroutine((cxb) continuation);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invokeCoroutine((CoroutineScope) p1, (cxb) p2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSuspended = cxh.a();
        int currentLabel = this.label;

        if (currentLabel != 0) {
            if (currentLabel != 1) {
                throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
            }
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);

            LoginHelper loader = LoginHelper.Companion.getInstance();
            Application application = AppContext2.getApplication();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(application, com.garrilia.story.android.StringDecoder.decode(""));
            Context context = (Context) application;

            cxb<Object> continuation = (cxb) this;
            this.label = 1;

            result = loader.checkLogin(context, continuation);
            if (result == coroutineSuspended) {
                return coroutineSuspended;
            }
        }

        return result;
    }
}
