package com.garrilia.story.base.config;

/**
 * The app's build flags. This is a release build: DEBUG is false.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    private BuildConfig() {
    }
}
