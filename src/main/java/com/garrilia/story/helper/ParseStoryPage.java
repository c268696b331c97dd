package com.garrilia.story.helper;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.StoryData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "StoryListHelper.kt", l = {}, m = "invokeSuspend", c = "")
final class ParseStoryPage extends SuspendLambda implements Function2<Object, Object, Object> {
    final String json;
    int label;

    ParseStoryPage(String str, Continuation<? super ParseStoryPage> continuation) {
        super(2, (Continuation) continuation);
        this.json = str;
    }

    public final Object invokeTyped(CoroutineScope scope, Continuation<? super NetData<StoryData>> continuation) {
        return ((ParseStoryPage) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new ParseStoryPage(this.json, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invokeTyped((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            NetData storyPage = StoryListHelper.requestPageOf(StoryListHelper.INSTANCE, this.json);
            Integer nextFrom = StoryListHelper.extractNextFromOf(StoryListHelper.INSTANCE, storyPage);
            StoryListHelper.setNextFrom(nextFrom == null ? StoryListHelper.getNextFrom() : nextFrom.intValue());
            return storyPage;
        }
        throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
    }
}
