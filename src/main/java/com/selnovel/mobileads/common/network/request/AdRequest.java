package com.selnovel.mobileads.common.network.request;

import com.selnovel.mobileads.common.network.entity.AdStrategyEvent;
import com.selnovel.mobileads.common.network.entity.UnitAdStrategy;
import com.garrilia.story.android.StringResolver;

import g.aa;
import g.c.b.a.l_2;
import g.c.d_2;
import g.f.a.b_2;
import g.f.a.m_2;
import g.f.b.n_2;
import g.s;

import java.util.UUID;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

//异步请求
public final class AdRequest {
    public String unitId;
    public String placementId;
    public b_2<? super UnitAdStrategy, aa> callback;

    public AdRequest(String unitId, String placementId, b_2<? super UnitAdStrategy, aa> callback) {
        n_2.d(unitId, StringResolver.resolve(""));
        n_2.d(placementId, StringResolver.resolve(""));
        n_2.d(callback, StringResolver.resolve(""));

        this.unitId = unitId;
        this.placementId = placementId;
        this.callback = callback;
    }

    public final UnitAdStrategy request() {
        UnitAdStrategy unitAdStrategy = new UnitAdStrategy(this.unitId);
        this.callback.invoke(unitAdStrategy);
        return unitAdStrategy;
    }

    public final Object requestT(d_2<? super UnitAdStrategy> continuation) {
        // Loads the strategy for this request on the coroutine dispatcher.
        final class LoadStrategyBlock extends l_2 implements m_2<CoroutineScope, d_2<? super UnitAdStrategy>, Object> {
            public Object L$0;
            public int label;

            public LoadStrategyBlock(d_2<? super LoadStrategyBlock> completion) {
                super(2, (d_2) completion);
            }

            @Override
            public final d_2<aa> create(Object value, d_2<?> completion) {
                LoadStrategyBlock instance = new LoadStrategyBlock((d_2) completion);
                instance.L$0 = value;
                return (d_2<aa>) (d_2) instance;
            }

            @Override
            public final Object invoke(CoroutineScope scope, d_2<? super UnitAdStrategy> completion) {
                return ((LoadStrategyBlock) (Object) create(scope, completion)).invokeSuspend(aa.a);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                g.c.a.b_2.a();
                if (label != 0) {
                    throw new IllegalStateException(StringResolver.resolve(""));
                } else {
                    s.a(result);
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
