package com.veltatix.myvideo.activity;

import com.garrilia.story.android.StringDecoder;

import renvolix.Continuation2;
import renvolix.CoroutineIntrinsics;
import renvolix.DebugMetadata;
import renvolix.Function2;
import renvolix.Indexed;
import renvolix.ResourceManager;
import renvolix.ResultKt;
import renvolix.SuspendLambda;
import renvolix.Unit;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;

@DebugMetadata(b = "CompileActivity.kt", c = {}, d = "invokeSuspend", e = "com.veltatix.myvideo.activity.CompileActivity$onResume$1$1")
final class ExportCompleteCoroutine extends SuspendLambda implements Function2 {
    int label;

    ExportCompleteCoroutine(Continuation2<? super ExportCompleteCoroutine> $completion) {
        super(2, (Continuation2) $completion);
    }

    @Override
    public final Continuation2<Unit> create(Object value, Continuation2<?> $completion) {
        Continuation2 exportCompleteCoroutine = new ExportCompleteCoroutine((Continuation2) $completion);
        return (Continuation2) exportCompleteCoroutine;
    }

    public final Object invoke(CoroutineScope p1, Continuation2<? super Unit> p2) {
        return ((ExportCompleteCoroutine) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((CoroutineScope) p1, (Continuation2) p2);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineIntrinsics.getCoroutineSuspended();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure($result);
        ResourceManager.getInstance().release();
        EventBus.getDefault().post(new Indexed("", 15));
        return Unit.INSTANCE;
    }
}
