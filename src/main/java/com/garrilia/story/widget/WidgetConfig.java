package com.garrilia.story.widget;

import renvolix.BuildConfig;

import com.garrilia.story.android.StringDecoder;

public final class WidgetConfig {
    private static final boolean debugEnabled;
    private static final String label;

    public static final boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static final String getLabel() {
        return label;
    }

    static {
        debugEnabled = BuildConfig.DEBUG;
        label = StringDecoder.decode("");
    }
}
