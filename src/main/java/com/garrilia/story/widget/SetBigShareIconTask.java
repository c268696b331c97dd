package com.garrilia.story.widget;

import android.graphics.drawable.Drawable;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;

import renvolix.Continuation2;
import renvolix.CoroutineIntrinsics;
import renvolix.DebugMetadata;
import renvolix.Function2;
import renvolix.ResultKt;
import renvolix.SuspendLambda;
import renvolix.Unit;


@DebugMetadata(b = "VideoShareView.kt", c = {} , d = "invokeSuspend", e = "com.garrilia.story.widget.VideoShareView$initBigViewShare$2$1")
final class SetBigShareIconTask extends SuspendLambda implements Function2 {
    final Drawable icon;
    int label;
    final VideoShareView shareView;

    SetBigShareIconTask(VideoShareView shareView, Drawable drawable, Continuation2<? super SetBigShareIconTask> continuation2) {
        super(2, (Continuation2) continuation2);
        this.shareView = shareView;
        this.icon = drawable;
    }

    public final Object invoke(kotlinx.coroutines.CoroutineScope scope, Continuation2<? super Unit> completion) {
        return ((SetBigShareIconTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation2<Unit> create(Object obj, Continuation2<?> completion) {
        return (Continuation2) new SetBigShareIconTask(shareView, icon, (Continuation2) completion);
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        return invoke((kotlinx.coroutines.CoroutineScope) obj, (Continuation2) obj1);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.a();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.a(obj);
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
