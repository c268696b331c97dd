package com.garrilia.story.zennovik.crop.view;

import com.garrilia.story.android.StringDecoder;

public final class CropFlags {

    private static final boolean enabled = false;

    private static final String tag = StringDecoder.decode("");

    public static final boolean isEnabled() {
        return enabled;
    }
}
