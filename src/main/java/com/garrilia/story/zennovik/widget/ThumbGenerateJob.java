package com.garrilia.story.zennovik.widget;

import com.meicam.sdk.NvsTimeline;
import com.garrilia.story.android.StringDecoder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;


@DebugMetadata(
        f = "StoryMakeClipTimeView.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.garrilia.story.zennovik.widget.StoryMakeClipTimeView$handleThumb$1$onGlobalLayout$1"
)
final class ThumbGenerateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;

    final StoryMakeClipTimeView view;
    final NvsTimeline timeline;
    final long durationMs;
    final int count;
    final int width;
    final Ref.IntRef size;

    ThumbGenerateJob(StoryMakeClipTimeView view, NvsTimeline timeline, long durationMs, int count, int width, Ref.IntRef size, Continuation<? super ThumbGenerateJob> completion) {
        super(2, (Continuation) completion);
        this.view = view;
        this.timeline = timeline;
        this.durationMs = durationMs;
        this.count = count;
        this.width = width;
        this.size = size;
    }

    public final Object runWith(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ThumbGenerateJob)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation)(new ThumbGenerateJob(this.view, this.timeline, this.durationMs, this.count, this.width, this.size, (Continuation) $completion));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return this.runWith((kotlinx.coroutines.CoroutineScope)p1, (Continuation)p2);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            ResultKt.throwOnFailure($result);
            StoryMakeClipTimeView.generateThumbsFor(this.view, this.timeline, this.durationMs, this.count, this.width, this.size.element);
            kotlinx.coroutines.BuildersKt.launch(StoryMakeClipTimeView.getScope(this.view), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ThumbApplyJob(this.view, this.durationMs, this.width, this.size, null));
            return Unit.INSTANCE;
        }
    }
}
