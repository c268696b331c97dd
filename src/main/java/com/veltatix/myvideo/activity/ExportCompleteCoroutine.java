package com.veltatix.myvideo.activity;

import com.garrilia.story.android.StringDecoder;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import renvolix.MessageEvent;
import renvolix.ResourceManager;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "CompileActivity.kt", l = {}, m = "invokeSuspend", c = "com.veltatix.myvideo.activity.CompileActivity$onResume$1$1")
final class ExportCompleteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;

    ExportCompleteCoroutine(Continuation<? super ExportCompleteCoroutine> $completion) {
        super(2, (Continuation) $completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        Continuation exportCompleteCoroutine = new ExportCompleteCoroutine((Continuation) $completion);
        return (Continuation) exportCompleteCoroutine;
    }

    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((ExportCompleteCoroutine) (Object) create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invoke((CoroutineScope) p1, (Continuation) p2);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure($result);
        ResourceManager.getInstance().release();
        EventBus.getDefault().post(new MessageEvent("", 15));
        return Unit.INSTANCE;
    }
}
