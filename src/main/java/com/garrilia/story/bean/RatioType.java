/*
 * Eight ratio constants that Gson maps to and from strings such as "ratio_16_9", taken from
 * SerializedName rather than the constant name; getEntries exposes them as a list built once from
 * values().
 */
package com.garrilia.story.bean;

import com.google.gson.annotations.SerializedName;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RatioType {
    @SerializedName("ratio_1_1")
    RATIO_1_1,
    @SerializedName("ratio_16_9")
    RATIO_16_9,
    @SerializedName("ratio_9_16")
    RATIO_9_16,
    @SerializedName("ratio_21_9")
    RATIO_21_9,
    @SerializedName("ratio_4_3")
    RATIO_4_3,
    @SerializedName("ratio_3_4")
    RATIO_3_4,
    @SerializedName("ratio_4_5")
    RATIO_4_5,
    @SerializedName("ratio_5_4")
    RATIO_5_4;

    private static final EnumEntries entries;

    public static EnumEntries<RatioType> getEntries() {
        return entries;
    }

    static {
        EnumEntries enumEntries = EnumEntriesKt.enumEntries(values());
        entries = enumEntries;
    }
}
