package com.garrilia.story.zennovik.widget;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.StringDecoder;

import renvolix.Continuation2;
import renvolix.CoroutineIntrinsics;
import renvolix.DebugMetadata;
import renvolix.Function2;
import renvolix.Ref;
import renvolix.ResultKt;
import renvolix.SuspendLambda;
import renvolix.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(b = "StoryMakeTextTimeView.kt", c = {}, d = "invokeSuspend", e = "com.garrilia.story.zennovik.widget.StoryMakeTextTimeView$handleThumb$1$onGlobalLayout$1")
final class ThumbLoadCoroutine extends SuspendLambda implements Function2 {
    final long val$durationMs;
    final int val$frameCount;
    final Ref.IntRef val$size;
    final int val$thumbWidth;
    final NvsTimeline val$timeline;
    final StoryMakeTextTimeView val$view;
    int label;

    ThumbLoadCoroutine(StoryMakeTextTimeView view, NvsTimeline nvsTimeline, long j, int i, int i2, Ref.IntRef size, Continuation2<? super ThumbLoadCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.val$view = view;
        this.val$timeline = nvsTimeline;
        this.val$durationMs = j;
        this.val$frameCount = i;
        this.val$thumbWidth = i2;
        this.val$size = size;
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation2<? super Unit> continuation) {
        return ((ThumbLoadCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) new ThumbLoadCoroutine(this.val$view, this.val$timeline, this.val$durationMs, this.val$frameCount, this.val$thumbWidth, this.val$size, (Continuation2<? super ThumbLoadCoroutine>) continuation);
    }

    @Override // renvolix.Function2
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation2) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.suspended();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        StoryMakeTextTimeView.access$grabThumbs(this.val$view, this.val$timeline, this.val$durationMs, this.val$frameCount, this.val$thumbWidth, this.val$size.element);
        BuildersKt.launch(StoryMakeTextTimeView.access$getScope$p(this.val$view), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ThumbApplyCoroutine(this.val$view, this.val$durationMs, this.val$thumbWidth, this.val$size, null));
        return Unit.INSTANCE;
    }
}
