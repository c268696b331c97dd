package com.selnovel.mobileads.common.network.request;

import android.util.Log;

import com.selnovel.mobileads.common.external.UtilsKt;
import com.selnovel.mobileads.common.network.entity.AdStrategyEvent;
import com.selnovel.mobileads.common.network.entity.UnitAdStrategy;
import com.selnovel.mobileads.config.App;
import com.selnovel.mobileads.model.data.cache.AdMemoryCache;
import com.selnovel.mobileads.utils.Network;
import com.garrilia.story.android.StringResolver;

import renvolix.StringHelper;

import java.util.Map;

public final class NetRequestManager {

    public String sessionId;

    private UnitAdStrategy loadCloudAthenaAd(AdStrategyEvent requestEvent) {

        if (!Network.Companion.isConnected(App.Companion.getContext())) {
            return new UnitAdStrategy(true);
        }

        Map<String, UnitAdStrategy> unitAdStrategyMap =
                new NetRequestHandle().loadAthenaAd(requestEvent);
        cacheData(unitAdStrategyMap);


        UnitAdStrategy us = unitAdStrategyMap.get(requestEvent.getUnitId());
        if( us == null ){
            us = new  UnitAdStrategy(true);
        }
        return us;
    }

    private UnitAdStrategy loadLocalAthenaAd(AdStrategyEvent request) {
        UnitAdStrategy dataValue = (UnitAdStrategy) AdMemoryCache.INSTANCE.getAll().get(request.getUnitId());
        if (dataValue == null) {
            return new UnitAdStrategy(true);
        }

        if (!dataValue.isValid(true)) {
            AdMemoryCache.INSTANCE.remove(request.getUnitId());
            dataValue = new UnitAdStrategy(true);
        }
        return dataValue;
    }

    public final UnitAdStrategy loadAthenaAd(AdStrategyEvent requestEvent) {
        sessionId = requestEvent.getSessionId();
        UnitAdStrategy loadAdStrategy = loadLocalAthenaAd(requestEvent);
        if (loadAdStrategy.isEmpty) {
            loadAdStrategy = loadCloudAthenaAd(requestEvent);
        }
        return loadAdStrategy;
    }

    private void cacheData(Map<String, ? extends UnitAdStrategy> unitAdStrategyMap) {
        for (Map.Entry<String, ? extends UnitAdStrategy> entry : unitAdStrategyMap.entrySet()) {

            if (UtilsKt.DEBUG) {
                Log.d(UtilsKt.SDK_NAME, StringHelper.newBuilder(StringResolver.resolve("")).append(entry.getKey())
                        .append(StringResolver.resolve("")).append(entry.getValue()).toString());
            }

            if (entry.getValue().isEmpty) {
                continue;
            }

            if (entry.getValue().adStrategyRequestError != null) {
                continue;
            }

            AdMemoryCache.INSTANCE.put(entry.getKey(), entry.getValue());
        }

    }

}
