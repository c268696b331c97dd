/*
 * Eight orientations that Gson reads and writes as the strings "1" to "8" from their
 * SerializedName, not as constant names; a string outside those eight reads as null.
 */
package com.garrilia.story.bean;

import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Orientation {
    /**
     * The strings are not ordinals: UP has ordinal 0 but is written as "1".
     */
    @SerializedName("1")
    UP,
    @SerializedName("2")
    UP_MIRRORED,
    @SerializedName("3")
    DOWN,
    @SerializedName("4")
    DOWN_MIRRORED,
    @SerializedName("5")
    LEFT_MIRRORED,
    @SerializedName("6")
    RIGHT,
    @SerializedName("7")
    RIGHT_MIRRORED,
    @SerializedName("8")
    LEFT;

    private static final EnumEntries entries;

    public static EnumEntries<Orientation> getEntries() {
        return entries;
    }

    static {
        EnumEntries enumEntries = EnumEntriesKt.enumEntries(values());
        entries = enumEntries;
    }
}
