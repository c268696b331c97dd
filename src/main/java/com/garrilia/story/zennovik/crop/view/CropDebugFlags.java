package com.garrilia.story.zennovik.crop.view;

import com.garrilia.story.android.StringDecoder;

public final class CropDebugFlags {

    private static final boolean enabled = false;

    private static final String label = StringDecoder.decode("");

    public static final boolean isEnabled() {
        return enabled;
    }
}
