package com.garrilia.story.widget;

import android.graphics.drawable.Drawable;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "VideoShareView.kt", l = {} , m = "invokeSuspend", c = "com.garrilia.story.widget.VideoShareView$initBigViewShare$2$1")
final class SetBigShareIconTask extends SuspendLambda implements Function2<Object, Object, Object> {
    final Drawable icon;
    int label;
    final VideoShareView shareView;

    SetBigShareIconTask(VideoShareView shareView, Drawable drawable, Continuation<? super SetBigShareIconTask> continuation2) {
        super(2, (Continuation) continuation2);
        this.shareView = shareView;
        this.icon = drawable;
    }

    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((SetBigShareIconTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation) new SetBigShareIconTask(shareView, icon, (Continuation) completion);
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return invoke((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj1);
    }

    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        TextIconView textIconView = (TextIconView) shareView.getCachedView(R.id.tv_big_share);
        if (textIconView != null) {
            textIconView.setIconVisibility(0);
        }
        TextIconView textIconView2 = (TextIconView) shareView.getCachedView(R.id.tv_big_share);
        if (textIconView2 != null) {
            textIconView2.setIcon(icon);
        }
        return Unit.INSTANCE;
    }
}
