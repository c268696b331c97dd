package com.garrilia.story.zennovik.widget;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.StringDecoder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "StoryMakeTextTimeView.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.zennovik.widget.StoryMakeTextTimeView$handleThumb$1$onGlobalLayout$1")
final class ThumbLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final long val$durationMs;
    final int val$frameCount;
    final Ref.IntRef val$size;
    final int val$thumbWidth;
    final NvsTimeline val$timeline;
    final StoryMakeTextTimeView val$view;
    int label;

    ThumbLoadCoroutine(StoryMakeTextTimeView view, NvsTimeline nvsTimeline, long j, int i, int i2, Ref.IntRef size, Continuation<? super ThumbLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.val$view = view;
        this.val$timeline = nvsTimeline;
        this.val$durationMs = j;
        this.val$frameCount = i;
        this.val$thumbWidth = i2;
        this.val$size = size;
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ThumbLoadCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) new ThumbLoadCoroutine(this.val$view, this.val$timeline, this.val$durationMs, this.val$frameCount, this.val$thumbWidth, this.val$size, (Continuation<? super ThumbLoadCoroutine>) continuation);
    }

    @Override // renvolix.Function2
    public Object invoke(Object obj, Object obj2) {
        return invoke((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        StoryMakeTextTimeView.access$grabThumbs(this.val$view, this.val$timeline, this.val$durationMs, this.val$frameCount, this.val$thumbWidth, this.val$size.element);
        BuildersKt.launch(StoryMakeTextTimeView.access$getScope$p(this.val$view), Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ThumbApplyCoroutine(this.val$view, this.val$durationMs, this.val$thumbWidth, this.val$size, null));
        return Unit.INSTANCE;
    }
}
