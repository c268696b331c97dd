package com.garrilia.story.zennovik.util;

import com.garrilia.story.android.StringDecoder;

import renvolix.BuildConfig;

public final class DebugConfig2 {
    private static final String TAG = StringDecoder.decode("");
    private static final boolean enabled = BuildConfig.DEBUG;

    public static final boolean isEnabled() {
        return enabled;
    }
}
