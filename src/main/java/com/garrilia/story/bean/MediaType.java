/*
 * Media kinds that Gson maps to the string codes 1 for PHOTO and 2 for VIDEO, with a cached
 * entries list.
 */
package com.garrilia.story.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.google.gson.annotations.SerializedName;

public enum MediaType {
    @SerializedName("1")
    PHOTO,
    @SerializedName("2")
    VIDEO;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MediaType> getEntries() {
        return entries;
    }
}
