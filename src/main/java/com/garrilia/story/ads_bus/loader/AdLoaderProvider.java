package com.garrilia.story.ads_bus.loader;

import renvolix.CardUtils;

/** The ad managers by type (0 interstitial, 1 native, 2 reward), as CardUtils.getAdManager hands them out. */
public final class AdLoaderProvider {
    public static final AdLoaderProvider INSTANCE = new AdLoaderProvider();

    private AdLoaderProvider() {
    }

    public final AdLoader get(int type) {
        return CardUtils.getAdManager(type);
    }
}
