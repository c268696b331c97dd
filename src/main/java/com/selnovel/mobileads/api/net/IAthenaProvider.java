package com.selnovel.mobileads.api.net;

import com.selnovel.mobileads.common.network.entity.AdStrategyEvent;
import com.selnovel.mobileads.common.network.entity.UnitAdStrategy;

import java.util.Map;

public interface IAthenaProvider {

    boolean isLoadStrategy();

    Map<String, UnitAdStrategy> loadAthenaAd(AdStrategyEvent event);

}
