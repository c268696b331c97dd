package com.selnovel.mobileads.common.network.request;

import com.selnovel.mobileads.common.network.entity.AdStrategy;
import com.selnovel.mobileads.common.network.entity.AdStrategyEvent;
import com.selnovel.mobileads.common.network.entity.UnitAdStrategy;
import com.selnovel.mobileads.common.network.errorcode.AdStrategyRequestError;
import com.selnovel.mobileads.common.network.request.zeus.AthenaSourceRequest;
import com.selnovel.mobileads.common.network.response.AdStrategyResponseParser;
import com.garrilia.story.android.StringResolver;

import java.util.Map;

import renvolix.AppContext2;
import org.galsatia.ZeusRequestExecutor;
import org.galsatia.ZeusResponse;

public final class NetRequestHelper {

    private void processNetworkError(ZeusResponse<AdStrategy> error, int code) throws AdStrategyRequestError {
        switch (code) {
            case -2:
                throw new AdStrategyRequestError(StringResolver.resolve(""));
            case -1:
                throw new AdStrategyRequestError(StringResolver.resolve(""));
            default:
                throw new AdStrategyRequestError(StringResolver.resolve(""));
        }

    }

    public final boolean isLoadStrategy() {
        return false;
    }

    public final Map<String, UnitAdStrategy> loadAthenaAd(AdStrategyEvent adRequestEvent) throws AdStrategyRequestError {
        String requestKey = adRequestEvent.getRequestKey();
        AthenaSourceRequest request =
                new AthenaSourceRequest(adRequestEvent.getSessionId(), requestKey);

        AdStrategyResponseParser parser = new AdStrategyResponseParser(requestKey);

        ZeusResponse<AdStrategy> mResponse =
                new ZeusRequestExecutor<AdStrategy>(AppContext2.getContext(), request, parser, false).execute();

        AdStrategy adStrategy;
        int errorCode;

        errorCode = mResponse.errorCode;
        adStrategy = mResponse.result;

        if (errorCode != 0) {
            //判断策略的请求是否有问题
            processNetworkError(mResponse, errorCode);
        } else {

            if (adStrategy == null) {
                throw new AdStrategyRequestError(StringResolver.resolve(""));
            } else if (adStrategy.isError()) {
                throw new AdStrategyRequestError(adStrategy.getCode() + "", adStrategy.getMsg());
            }
        }

        return adStrategy.getUnitAdStrategyMap();
    }
}
