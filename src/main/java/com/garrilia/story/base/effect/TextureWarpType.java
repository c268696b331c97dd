/*
 * Declares three constants with ordinals 0 to 2 and returns them through a Kotlin EnumEntries list
 * built once from values().
 */
package com.garrilia.story.base.effect;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum TextureWarpType {


    CLAMP_TO_EDGE,  // 0
    REPEATE,        // 1
    MIRROR_REPEATE;  // 2

    private static final EnumEntries<TextureWarpType> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TextureWarpType> getEntries() {
        return ENTRIES;
    }
}
