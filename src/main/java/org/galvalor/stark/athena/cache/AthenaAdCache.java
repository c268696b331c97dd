package org.galvalor.stark.athena.cache;

import java.util.concurrent.ConcurrentHashMap;

import org.galvalor.stark.core.ad.model.AdOrder;

/** The orders that an own-network interstitial hands to its ad screen, by the show's event action. */
public final class AthenaAdCache {
    private static final ConcurrentHashMap<String, AdOrder> ORDERS = new ConcurrentHashMap<>();

    private AthenaAdCache() {
    }

    public static void put(String key, AdOrder order) {
        ORDERS.put(key, order);
    }

    public static AdOrder get(String key) {
        return key == null ? null : ORDERS.get(key);
    }
}
