package com.garrilia.story.zennovik.widget;

import android.widget.ImageView;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerView;
import com.garrilia.story.zennovik.crop.view.TrimmerFrame;
import com.garrilia.story.widget.CircleProgressBar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "StoryMakeTextTimeView.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.zennovik.widget.StoryMakeTextTimeView$handleThumb$1$onGlobalLayout$1$1")
final class ThumbApplyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    final long val$durationMs;
    final Ref.IntRef val$size;
    final int val$thumbWidth;
    final StoryMakeTextTimeView val$view;
    int label;

    ThumbApplyCoroutine(StoryMakeTextTimeView view, long j, int i, Ref.IntRef size, Continuation<? super ThumbApplyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.val$view = view;
        this.val$durationMs = j;
        this.val$thumbWidth = i;
        this.val$size = size;
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ThumbApplyCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) new ThumbApplyCoroutine(this.val$view, this.val$durationMs, this.val$thumbWidth, this.val$size, (Continuation<? super ThumbApplyCoroutine>) continuation);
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
        if (StoryMakeTextTimeView.access$getThumbsReady$p(this.val$view) && StoryMakeTextTimeView.access$getPending$p(this.val$view)) {
            ((CropVideoTrimmerView) this.val$view.findViewCached(R.id.trimmer_view)).setFrames((List<? extends TrimmerFrame>) StoryMakeTextTimeView.access$getThumbs$p(this.val$view));
        } else {
            ((CropVideoTrimmerView) this.val$view.findViewCached(R.id.trimmer_view)).setupFrames(StoryMakeTextTimeView.access$getTimelineSource$p(this.val$view), this.val$durationMs, com.garrilia.story.zennovik.widget.StoryMakeTextTimeView.access$getDelayMs$p(this.val$view), (List<? extends TrimmerFrame>) StoryMakeTextTimeView.access$getThumbs$p(this.val$view), this.val$thumbWidth, this.val$size.element);
        }
        ((CropVideoTrimmerView) this.val$view.findViewCached(R.id.trimmer_view)).updateRangeViewState();
        if (this.val$view.getVisibility() == 0) {
            ((CropVideoTrimmerView) this.val$view.findViewCached(R.id.trimmer_view)).resetToStart();
        }
        StoryMakeTextTimeView.access$setThumbsReady$p(this.val$view, true);
        StoryMakeTextTimeView.access$setPending$p(this.val$view, false);
        ((CircleProgressBar) this.val$view.findViewCached(R.id.progress_bar_thumb)).setVisibility(8);
        ((CropVideoTrimmerView) this.val$view.findViewCached(R.id.trimmer_view)).setVisibility(0);
        ((ImageView) this.val$view.findViewCached(R.id.iv_video_state)).setVisibility(0);
        return Unit.INSTANCE;
    }
}
