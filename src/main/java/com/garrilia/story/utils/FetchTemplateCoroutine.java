package com.garrilia.story.utils;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.base.net.NetJsonParser;
import com.garrilia.story.bean.StoryData;

import renvolix.azc;
import kotlin.ResultKt;
import renvolix.cvc;
import renvolix.cxb;
import renvolix.cxh;
import renvolix.cxp;
import renvolix.cxu;
import kotlin.jvm.functions.Function2;

import java.lang.reflect.Type;

@cxp(b = "RewardTemplateHelper.kt", c = {}, d = "invokeSuspend", e = "")
final class FetchTemplateCoroutine extends cxu implements Function2 {
    final String body;
    int label;

    FetchTemplateCoroutine(String string, cxb<? super FetchTemplateCoroutine> continuation2) {
        super(2, (cxb) continuation2);
        this.body = string;
    }

    public final Object fetchNetData(kotlinx.coroutines.CoroutineScope al, cxb<? super NetData<StoryData>> continuation2) {
        return ((FetchTemplateCoroutine) (Object) this.create(al, continuation2)).invokeSuspend(cvc.a_4);
    }

    @Override
    public final cxb<cvc> create(Object  object, cxb<?> continuation2) {
        return (cxb) new FetchTemplateCoroutine(this.body, (cxb) continuation2);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return fetchNetData((kotlinx.coroutines.CoroutineScope) object, (cxb) object2);
    }

    @Override
    public final Object invokeSuspend(Object  object) {
        cxh.a();
        if (this.label == 0) {
            ResultKt.throwOnFailure(object);
            azc gson = RewardTemplateHelper.getTemplateGson();
            Type type = RewardTemplateHelper.getTemplateListType();
            return (NetData) NetJsonParser.fromJson(this.body, gson, type);
        }
        IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(""));
        throw illegalStateException;
    }
}
