package com.selnovel.mobileads.common.network.request;

import com.selnovel.mobileads.common.network.entity.AdStrategyEvent;
import com.selnovel.mobileads.common.network.entity.UnitAdStrategy;
import com.garrilia.story.android.StringResolver;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.UUID;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

//异步请求
public final class AdRequest {
    public String unitId;
    public String placementId;
    public Function1<? super UnitAdStrategy, Unit> callback;

    public AdRequest(String unitId, String placementId, Function1<? super UnitAdStrategy, Unit> callback) {
        Intrinsics.checkNotNullParameter(unitId, StringResolver.resolve(""));
        Intrinsics.checkNotNullParameter(placementId, StringResolver.resolve(""));
        Intrinsics.checkNotNullParameter(callback, StringResolver.resolve(""));

        this.unitId = unitId;
        this.placementId = placementId;
        this.callback = callback;
    }

    public final UnitAdStrategy request() {
        UnitAdStrategy unitAdStrategy = new UnitAdStrategy(this.unitId);
        this.callback.invoke(unitAdStrategy);
        return unitAdStrategy;
    }

    public final Object requestT(Continuation<? super UnitAdStrategy> continuation) {
        // Loads the strategy for this request on the coroutine dispatcher.
        final class LoadStrategyBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super UnitAdStrategy>, Object> {
            public Object L$0;
            public int label;

            public LoadStrategyBlock(Continuation<? super LoadStrategyBlock> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                LoadStrategyBlock instance = new LoadStrategyBlock((Continuation) completion);
                instance.L$0 = value;
                return (Continuation<Unit>) (Continuation) instance;
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super UnitAdStrategy> completion) {
                return ((LoadStrategyBlock) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (label != 0) {
                    throw new IllegalStateException(StringResolver.resolve(""));
                } else {
                    ResultKt.throwOnFailure(result);
                    kotlinx.coroutines.CoroutineScopeKt.ensureActive((CoroutineScope) L$0);
                    AdStrategyEvent event = new AdStrategyEvent(unitId, placementId);
                    event.setSessionId(UUID.randomUUID().toString());
                    return (new NetRequestManager()).loadAthenaAd(event);
                }
            }
        }
        return BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new LoadStrategyBlock(null), continuation);
    }
}
