package com.garrilia.story.filter;

import com.garrilia.story.android.StringDecoder;

public final class ConfigFlags {
    
    private static final boolean enabled = false;
    
    private static final String encodedKeyA = StringDecoder.decode("");
    private static final String encodedKeyB = StringDecoder.decode("");
    private static final String encodedKeyC = StringDecoder.decode("");

    public static final boolean isEnabled() {
        return enabled;
    }
}
