package com.garrilia.story.zennovik.widget;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerPairView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.List;


@DebugMetadata(
        f = "StoryMakeClipTimeView.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.garrilia.story.zennovik.widget.StoryMakeClipTimeView$handleThumb$1$onGlobalLayout$1$1"
)
final class ThumbApplyJob extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;

    final StoryMakeClipTimeView view;
    final long durationMs;
    final int width;
    final Ref.IntRef size;

    ThumbApplyJob(StoryMakeClipTimeView view, long durationMs, int width, Ref.IntRef size, Continuation<? super ThumbApplyJob> completion) {
        super(2, (Continuation) completion);
        this.view = view;
        this.durationMs = durationMs;
        this.width = width;
        this.size = size;
    }

    public final Object runWith(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ThumbApplyJob)(Object)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        return (Continuation)(new ThumbApplyJob(this.view, this.durationMs, this.width, this.size, (Continuation) $completion));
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
            if (StoryMakeClipTimeView.isThumbsReady(this.view)) {
                ((CropVideoTrimmerPairView)this.view.findCachedView(R.id.trimmer_view)).setItems((List)StoryMakeClipTimeView.getThumbs(this.view));
            } else {
                ((CropVideoTrimmerPairView)this.view.findCachedView(R.id.trimmer_view)).initialize(StoryMakeClipTimeView.getThumbProvider(this.view), this.durationMs, StoryMakeClipTimeView.getMinClipDuration(this.view), (List)StoryMakeClipTimeView.getThumbs(this.view), this.width, this.size.element);
            }

            ((CropVideoTrimmerPairView)this.view.findCachedView(R.id.trimmer_view)).refreshRange();
            boolean visible = this.view.getVisibility() == 0;
            if (visible) {
                ((CropVideoTrimmerPairView)this.view.findCachedView(R.id.trimmer_view)).seekToStart();
            }

            StoryMakeClipTimeView.setThumbsReady(this.view, true);
            this.view.findCachedView(R.id.progress_bar_thumb).setVisibility(8);
            ((CropVideoTrimmerPairView)this.view.findCachedView(R.id.trimmer_view)).setVisibility(0);
            return Unit.INSTANCE;
        }
    }
}
