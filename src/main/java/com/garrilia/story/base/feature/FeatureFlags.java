package com.garrilia.story.base.feature;

/**
 * Switches of the home page's features. The memories strip is on; nothing turns it off.
 */
public final class FeatureFlags {

    public static final FeatureFlags instance = new FeatureFlags();

    public boolean memoryEnabled = true;

    public boolean isMemoryEnabled() {
        return memoryEnabled;
    }
}
