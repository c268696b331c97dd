package com.garrilia.story.fragment;

import com.garrilia.story.bean.PromotionInfo;
import renvolix.PromotionManager;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Loads the promotion list for the banner
@DebugMetadata(f = "EditFragment.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.fragment.EditFragment$initBanner$1$1")
final class PromotionFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    int state;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (state != 0) {
            throw new IllegalStateException(com.garrilia.story.android.a.a(""));
        }

        ResultKt.throwOnFailure(result);
        return PromotionManager.loadValidPromotions();
    }

    PromotionFetcher(Continuation<? super PromotionFetcher> completion) {
        super(2, (Continuation) completion);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super List<PromotionInfo>> completion) {
        return ((PromotionFetcher) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new PromotionFetcher((Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return invoke((CoroutineScope) scope, (Continuation) completion);
    }
}
