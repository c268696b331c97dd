package com.garrilia.story.utils;

import com.garrilia.story.android.StringDecoder;

import kotlin.ResultKt;
import renvolix.cvc;
import renvolix.cxb;
import renvolix.cxh;
import renvolix.cxp;
import renvolix.cxu;
import kotlin.jvm.functions.Function2;
import renvolix.ehj;

@cxp(b = "RewardTemplateHelper.kt", c = {}, d = "invokeSuspend", e = "")
final class ResolveTemplateCoroutine extends cxu implements Function2 {
    final ehj<String> response;
    int label;

    ResolveTemplateCoroutine(ehj<String> response, cxb<? super ResolveTemplateCoroutine> deferred2) {
        super(2, (cxb) deferred2);
        this.response = response;
    }

    public final Object awaitValue(kotlinx.coroutines.CoroutineScope al, cxb<? super String> deferred) {
        return ((ResolveTemplateCoroutine) (Object) this.create(al, deferred)).invokeSuspend(cvc.a_4);
    }

    @Override
    public final cxb<cvc> create(Object  object, cxb<?> continuation2) {
        return (cxb) new ResolveTemplateCoroutine(this.response, (cxb) continuation2);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return awaitValue((kotlinx.coroutines.CoroutineScope) object, (cxb) object2);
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
