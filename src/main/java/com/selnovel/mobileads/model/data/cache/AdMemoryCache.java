package com.selnovel.mobileads.model.data.cache;

import com.selnovel.mobileads.api.cache.IAdCache;
import com.selnovel.mobileads.common.network.entity.UnitAdStrategy;
import com.garrilia.story.android.StringResolver;

import java.util.HashMap;
import java.util.Map;

public final class AdMemoryCache implements IAdCache<UnitAdStrategy> {
    public static final String AD_MEMORY_CACHE = StringResolver.resolve("");
    public static final String AD_BANNER_CACHE = StringResolver.resolve("");
    public static final String AD_NATIVE_CACHE = StringResolver.resolve("");
    public static final String AD_INTERS_CACHE = StringResolver.resolve("");
    public static final AdMemoryCache INSTANCE = new AdMemoryCache();
    public static final HashMap<String, UnitAdStrategy> mAdsMap = new HashMap<>();

    @Override
    public Map<String, UnitAdStrategy> getAll() {
        return mAdsMap;
    }

    // Falls back to a fresh strategy for unknown keys without storing it.
    @Override
    public UnitAdStrategy get(String str) {
        UnitAdStrategy unitAdStrategy = mAdsMap.get(str);
        return unitAdStrategy != null ? unitAdStrategy : new UnitAdStrategy(str);
    }

    @Override
    public void put(String str, UnitAdStrategy unitAdStrategy) {
        mAdsMap.put(str, unitAdStrategy);
    }

    @Override
    public void remove(String str) {
        if (mAdsMap.containsKey(str)) {
            mAdsMap.remove(str);
        }
    }
}
