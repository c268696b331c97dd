/*
 * Two fill modes that Gson reads and writes as the lowercase names inside and outside; getEntries
 * returns a list built from values() once at class load.
 */
package com.garrilia.story.bean;

import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VideoFillMode {
    @SerializedName("inside")
    INSIDE,
    @SerializedName("outside")
    OUTSIDE;

    public static EnumEntries<VideoFillMode> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
