package com.garrilia.story.zennovik.widget;

import com.garrilia.story.android.StringDecoder;

import renvolix.BuildConfig;

public final class DebugUtil {

    private static final String label;

    private static final boolean debugEnabled = BuildConfig.DEBUG;

    public static final boolean isDebugEnabled() {
        return debugEnabled;
    }

    static {
        label = StringDecoder.decode("");
    }
}
