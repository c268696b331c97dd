package com.garrilia.story.ads_bus.factory;

import renvolix.CardUtils;

/**
 * The ad managers by type (0 interstitial, 1 native, 2 reward), as the screens that take an
 * ads_bus AdCallback ask for them: each is the AbsADManager that CardUtils.getAdManager gives,
 * heard through AdManager.
 */
public final class AdFactory {
    public static final AdFactory INSTANCE = new AdFactory();

    private AdFactory() {
    }

    public final AdManager get(int type) {
        return new AdManager(CardUtils.getAdManager(type));
    }

    public final AdManager getManager(int type) {
        return get(type);
    }

    public final AdManager getAdManager(int type) {
        return get(type);
    }
}
