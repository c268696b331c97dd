package com.garrilia.story.bean;

import renvolix.hp3;
import renvolix.jt1;
import renvolix.sx0;

public enum VideoFillMode {
    @hp3("inside")
    INSIDE,
    @hp3("outside")
    OUTSIDE;

    /**
     * ENTRIES is built once from values(), so it follows the declaration order INSIDE, OUTSIDE.
     */
    public static sx0<VideoFillMode> getEntries() {
        return ENTRIES;
    }

    private static final sx0 ENTRIES = jt1.h(values());
}
