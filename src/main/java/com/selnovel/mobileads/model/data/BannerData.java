package com.selnovel.mobileads.model.data;

import com.selnovel.mobileads.common.network.entity.AdOrder;

import java.util.HashMap;

public final class BannerData {
    public static final HashMap<String, AdOrder> mBannerAdsMap = new HashMap<>();
    public static final Companion Companion = new Companion();

    public static final void clear(String str) {
        Companion.clear(str);
    }

    public static final AdOrder get(String str) {
        return Companion.get(str);
    }

    public static final void put(String str, AdOrder adOrder) {
        Companion.put(str, adOrder);
    }

    public static final class Companion {
        public Companion() {
        }

        public final void clear(String str) {
            BannerData.mBannerAdsMap.remove(str);
        }

        // Returns the stored order and removes it from the map.
        public final AdOrder get(String str) {
            return BannerData.mBannerAdsMap.remove(str);
        }

        public final void put(String str, AdOrder adOrder) {
            BannerData.mBannerAdsMap.put(str, adOrder);
        }
    }
}
