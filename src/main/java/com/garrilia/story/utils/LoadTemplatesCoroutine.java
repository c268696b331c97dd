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
final class LoadTemplatesCoroutine extends cxu implements Function2 {
    final long installTimeHours;
    int label;

    LoadTemplatesCoroutine(long l, cxb<? super LoadTemplatesCoroutine> continuation2) {
        super(2, (cxb) continuation2);
        this.installTimeHours = l;
    }

    public final Object loadTemplatesAsync(kotlinx.coroutines.CoroutineScope al, cxb<? super ehj<String>> continuation2) {
        return ((LoadTemplatesCoroutine) (Object) this.create(al, continuation2)).invokeSuspend(cvc.a_4);
    }

    @Override
    public final cxb<cvc> create(Object  object, cxb<?> continuation2) {
        return (cxb) new LoadTemplatesCoroutine(this.installTimeHours, (cxb) continuation2);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return loadTemplatesAsync((kotlinx.coroutines.CoroutineScope) object, (cxb) object2);
    }

    @Override
    public final Object invokeSuspend(Object  result) {
        try {
            cxh.a();
            if (this.label == 0) {
                ResultKt.throwOnFailure(result);
                return RewardTemplateHelper.INSTANCE.requestTemplates(0, Integer.MAX_VALUE, (long)this.installTimeHours).a();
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
