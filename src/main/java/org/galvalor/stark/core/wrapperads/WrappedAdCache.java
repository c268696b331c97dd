package org.galvalor.stark.core.wrapperads;

import java.util.concurrent.ConcurrentHashMap;

/** The wrapped ads that InterstitialAdActivity shows, by the id that it is started with. */
public final class WrappedAdCache {
    private static final ConcurrentHashMap<String, WrappedAd> ADS = new ConcurrentHashMap<>();

    private WrappedAdCache() {
    }

    public static void put(String adId, WrappedAd ad) {
        ADS.put(adId, ad);
    }

    public static WrappedAd get(String adId) {
        return adId == null ? null : ADS.get(adId);
    }

    public static void remove(String adId) {
        if (adId != null) {
            ADS.remove(adId);
        }
    }
}
