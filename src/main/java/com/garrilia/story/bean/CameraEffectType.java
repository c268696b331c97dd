/*
 * Camera effect kinds that Gson reads and writes under the camelCase names given, for example
 * ZOOM_IN as zoomIn.
 */
package com.garrilia.story.bean;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.google.gson.annotations.SerializedName;

public enum CameraEffectType {
    @SerializedName("none")
    NONE,
    @SerializedName("zoomIn")
    ZOOM_IN,
    @SerializedName("zoomOut")
    ZOOM_OUT,
    @SerializedName("moveFromLeft")
    MOVE_FROM_LEFT,
    @SerializedName("moveFromRight")
    MOVE_FROM_RIGHT,
    @SerializedName("moveFromTop")
    MOVE_FROM_TOP,
    @SerializedName("moveFromBottom")
    MOVE_FROM_BOTTOM;

    /**
     * Built once from values(), so getEntries hands back the same list without copying the array
     * on each call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CameraEffectType> getEntries() {
        return entries;
    }
}
