package com.selnovel.mobileads.common.network.request;

import com.selnovel.mobileads.api.net.IAthenaProvider;
import com.selnovel.mobileads.common.network.entity.AdStrategy;
import com.selnovel.mobileads.common.network.entity.AdStrategyEvent;
import com.selnovel.mobileads.common.network.entity.UnitAdStrategy;
import com.selnovel.mobileads.common.network.request.zeus.AthenaSourceRequest;
import com.selnovel.mobileads.common.network.response.AdStrategyResponseParser;
import com.garrilia.story.android.StringResolver;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.HashMap;
import java.util.Map;

import renvolix.AppContext2;
import org.galsatia.ZeusRequestExecutor;
import org.galsatia.ZeusResponse;

public final class NetRequestHandle implements IAthenaProvider {

    public static final String TAG = StringResolver.resolve("");
    public static final Companion Companion = new Companion(null);

    public NetRequestHandle() {
    }

    @Override
    public Map<String, UnitAdStrategy> loadAthenaAd(AdStrategyEvent adRequestEvent) {
        final String unitId = adRequestEvent.getUnitId();
        final String placementId = adRequestEvent.getPlacementId();

        AthenaSourceRequest request =
                new AthenaSourceRequest(adRequestEvent.getSessionId(), placementId);

        AdStrategyResponseParser parser = new AdStrategyResponseParser(unitId);

        ZeusResponse<AdStrategy> mResponse =
                new ZeusRequestExecutor<AdStrategy>(AppContext2.getContext(), request, parser, false).execute();
        int errorCode = mResponse.errorCode;
        AdStrategy adStrategy = mResponse.result;
        if (adStrategy == null) {
            //判断策略的请求是否有问题
            return new HashMap<>();
        } else if (adStrategy.isError()) {
            //判断策略的请求是否有问题
            return new HashMap<>();
        }

        return adStrategy.getUnitAdStrategyMap();
    }

    @Override
    public boolean isLoadStrategy() {
        return false;
    }

    private void processNetworkError(ZeusResponse<AdStrategy> error, int code) {
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker g) {
        }
    }
}
