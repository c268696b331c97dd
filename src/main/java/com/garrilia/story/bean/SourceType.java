/*
 * Source kinds that Gson reads and writes under their SerializedName strings; FACE_CARTOON and
 * FACE_AGE appear in JSON as "changeFaceCartoon" and "changeFaceAge", not as their constant names.
 */
package com.garrilia.story.bean;

import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SourceType {
    @SerializedName("normal")
    NORMAL,
    @SerializedName("duplicate")
    DUPLICATE,
    @SerializedName("cutout")
    CUTOUT,
    @SerializedName("changeFaceCartoon")
    FACE_CARTOON,
    @SerializedName("changeFaceAge")
    FACE_AGE;

    private static final EnumEntries entries;


    public static EnumEntries<SourceType> getEntries() {
        return entries;
    }

    static {
        EnumEntries enumEntries = EnumEntriesKt.enumEntries(values());
        entries = enumEntries;
    }
}
