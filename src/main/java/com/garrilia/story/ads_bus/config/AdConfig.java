package com.garrilia.story.ads_bus.config;

import com.garrilia.story.base.entity.StoryType;

import renvolix.AdPolicy;

/** Whether an edit screen opened from storyType shows its ads: AdPolicy's rule for that entry, as shouldShowAd asks it. */
public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    private AdConfig() {
    }

    public final boolean isAdEnabled(StoryType storyType) {
        return AdPolicy.INSTANCE.canShow(String.valueOf(storyType), 0, "");
    }
}
