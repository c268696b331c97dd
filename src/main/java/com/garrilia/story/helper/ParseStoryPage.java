package com.garrilia.story.helper;

import com.garrilia.story.base.net.NetData;
import com.garrilia.story.bean.StoryData;

import renvolix.Continuation2;
import renvolix.CoroutineIntrinsics;
import renvolix.DebugMetadata;
import renvolix.Function2;
import renvolix.ResultKt;
import renvolix.SuspendLambda;
import renvolix.Unit;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(sourceFile = "StoryListHelper.kt", lineNumbers = {}, methodName = "invokeSuspend", className = "")
final class ParseStoryPage extends SuspendLambda implements Function2 {
    final String json;
    int label;

    ParseStoryPage(String str, Continuation2<? super ParseStoryPage> continuation) {
        super(2, (Continuation2) continuation);
        this.json = str;
    }

    public final Object invokeTyped(CoroutineScope scope, Continuation2<? super NetData<StoryData>> continuation) {
        return ((ParseStoryPage) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2) new ParseStoryPage(this.json, (Continuation2) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invokeTyped((CoroutineScope) obj, (Continuation2) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCoroutineSuspended();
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
