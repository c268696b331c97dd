package com.garrilia.story.share;

import android.util.Log;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.zennovik.project.EngineWarmup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        f = "GuideSmartGenerateFragment.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.garrilia.story.share.GuideSmartGenerateFragment$onBindMatchData$2"
)
final class BindMatchDataAction extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;

    BindMatchDataAction(Continuation<? super BindMatchDataAction> completion) {
        super(2, (Continuation) completion);
    }

    public final Object invokeCoroutine(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((BindMatchDataAction) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) (new BindMatchDataAction((Continuation) completion));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return invokeCoroutine((CoroutineScope) p1, (Continuation) p2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        } else {
            ResultKt.throwOnFailure(result);
            long mark = System.currentTimeMillis();
            EngineWarmup.Companion.getInstance().warmUp(BaseApplication.Companion.getAppContext());
            if (AppConfig.DEBUG) {
                Log.d(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + Boxing.boxLong(System.currentTimeMillis() - mark)
                );
            }

            return Unit.INSTANCE;
        }
    }

}
