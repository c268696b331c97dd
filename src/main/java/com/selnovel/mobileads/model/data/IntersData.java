package com.selnovel.mobileads.model.data;

import com.selnovel.mobileads.model.ad.InterstitialAd;

import java.util.HashMap;

public final class IntersData {
    public static final HashMap<String, InterstitialAd> mIntersAdsMap = new HashMap<>();
    public static final Companion Companion = new Companion();

    public static final void clear(String str) {
        Companion.clear(str);
    }

    public static final InterstitialAd get(String str) {
        return Companion.get(str);
    }

    public static final void put(String str, InterstitialAd interstitialAd) {
        Companion.put(str, interstitialAd);
    }

    public static final class Companion {
        public Companion() {
        }

        public final void clear(String str) {
            if (IntersData.mIntersAdsMap.containsKey(str)) {
                IntersData.mIntersAdsMap.remove(str);
            }
        }

        // Returns the stored ad and removes it from the map.
        public final InterstitialAd get(String str) {
            return IntersData.mIntersAdsMap.remove(str);
        }

        public final void put(String str, InterstitialAd interstitialAd) {
            IntersData.mIntersAdsMap.put(str, interstitialAd);
        }
    }
}
