package com.garrilia.story.dialog;

import com.garrilia.story.android.StringDecoder;

import renvolix.BuildConfig;

public final class DialogConfig {

    private static final String TAG = StringDecoder.decode("");

    private static final boolean debugEnabled = BuildConfig.DEBUG;

    public static final boolean getDebugEnabled() {
        return debugEnabled;
    }

    public static final String getTag() {
        return TAG;
    }
}
