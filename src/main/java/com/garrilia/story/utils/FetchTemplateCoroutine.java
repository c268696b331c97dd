package com.garrilia.story.utils;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.NetData;
import com.garrilia.story.base.net.JsonUtils;
import com.garrilia.story.bean.StoryData;

import com.google.gson.Gson;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.lang.reflect.Type;

@DebugMetadata(f = "RewardTemplateHelper.kt", l = {}, m = "invokeSuspend", c = "")
final class FetchTemplateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final String body;
    int label;

    FetchTemplateCoroutine(String string, Continuation<? super FetchTemplateCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        this.body = string;
    }

    public final Object fetchNetData(kotlinx.coroutines.CoroutineScope al, Continuation<? super NetData<StoryData>> continuation2) {
        return ((FetchTemplateCoroutine) (Object) this.create(al, continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object  object, Continuation<?> continuation2) {
        return (Continuation) new FetchTemplateCoroutine(this.body, (Continuation) continuation2);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        return fetchNetData((kotlinx.coroutines.CoroutineScope) object, (Continuation) object2);
    }

    @Override
    public final Object invokeSuspend(Object  object) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(object);
            Gson gson = RewardTemplateHelper.getTemplateGson();
            Type type = RewardTemplateHelper.getTemplateListType();
            return (NetData) JsonUtils.fromJson(this.body, gson, type);
        }
        IllegalStateException illegalStateException = new IllegalStateException(StringDecoder.decode(""));
        throw illegalStateException;
    }
}
