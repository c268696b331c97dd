package com.selnovel.mobileads.api.cache;

import java.util.Map;

public interface IAdCache<AD> {

    void put(String placementId, AD ad);

    void remove(String placementId);

    AD get(String placementId);

    Map<String, AD> getAll();

}
