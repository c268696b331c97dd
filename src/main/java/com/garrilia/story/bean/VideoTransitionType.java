/*
 * Singleton holding transition name constants and four name lists used to classify video
 * transitions. The static block fills NOT_SUPPORT_LIST, CONVERT_MS_RESOURCE_LIST, MS_INNER_LIST
 * and MS_RESOURCE_LIST once; the getters return those same list objects. convertResourceName
 * renames the two CONVERT_MS_RESOURCE_LIST entries onto MS_RESOURCE_LIST names, and
 * isSupportDownload checks a name against MS_RESOURCE_LIST, the TransitionManager singleton and
 * three AnimationNames groups.
 */
package com.garrilia.story.bean;

import android.text.TextUtils;

import com.garrilia.story.transition.TransitionManager;
import renvolix.AnimationNames;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class VideoTransitionType {

    public static final VideoTransitionType INSTANCE;
    /**
     * NONE through OPPOSITEFLYV are exactly the six entries of NOT_SUPPORT_LIST.
     */
    public static final String NONE = "none";

    public static final String COLORMOVE = "colorMove";
    public static final String HORIZONTALSLICE = "horizontalSlice";
    public static final String FADE = "fade";
    public static final String OPPOSITEFLYH = "oppositeFlyH";

    public static final String OPPOSITEFLYV = "oppositeFlyV";

    /**
     * The twelve MS_ constants with spaced, capitalised names are exactly the twelve entries of
     * MS_INNER_LIST.
     */
    public static final String MS_DIPTOBLACK = "Dip To Black";

    public static final String MS_UPPERLEFTINTO = "Upper Left Into";

    public static final String MS_DIPTOWHITE = "Dip To White";

    public static final String MS_STRETCHIN = "Stretch In";

    public static final String MS_TURNING = "Turning";

    public static final String MS_LENSFLARE = "Lens Flare";

    public static final String MS_STAR = "Star";

    /**
     * Differs from FADE only by case; all list checks here use case-sensitive equality, so the two
     * are distinct names.
     */
    public static final String MS_FADE = "Fade";

    public static final String MS_PUSHTOTOP = "Push To Top";

    public static final String MS_SWAP = "Swap";

    /**
     * The MS_R_ values equal CONVERT_MS_RESOURCE_LIST and are the inputs convertResourceName
     * renames.
     */
    public static final String MS_R_FILM = "film";
    public static final String MS_R_VERTICALSLICE = "verticalSlice";


    public static final String MS_PAGECURL = "Page Curl";

    public static final String MS_PUSHTORIGHT = "Push To Right";

    /**
     * Maps "film" to "Film" and "verticalSlice" to "Column Sweep", both entries of
     * MS_RESOURCE_LIST, so a converted name passes isSupportDownload; any other name, null
     * included, is returned unchanged.
     */
    public final String convertResourceName( String name) {
        name = Intrinsics.areEqual(name, "film") ? "Film" : (Intrinsics.areEqual(name, "verticalSlice") ? "Column Sweep" : name);
        return name;
    }

    private static final List<String> NOT_SUPPORT_LIST;
    private static final List<String> CONVERT_MS_RESOURCE_LIST;
    private static final List<String> MS_INNER_LIST;
    private static final List<String> MS_RESOURCE_LIST;

    private VideoTransitionType() {
    }


    public final List<String> getNOT_SUPPORT_LIST() {
        return NOT_SUPPORT_LIST;
    }

    public final List<String> getCONVERT_MS_RESOURCE_LIST() {
        return CONVERT_MS_RESOURCE_LIST;
    }

    public final List<String> getMS_INNER_LIST() {
        return MS_INNER_LIST;
    }

    public final List<String> getMS_RESOURCE_LIST() {
        return MS_RESOURCE_LIST;
    }

    /**
     * Returns true for names in MS_RESOURCE_LIST or TransitionManager. Otherwise it falls back to an
     * exact, case-sensitive match against name lists 35, 36 and 37.
     */
    public final boolean isSupportDownload( String typeName) {
        boolean supported;
        // The static list is checked first, then TransitionManager; only when both miss are the
        // three groups fetched and joined, once per call.
        if (!MS_RESOURCE_LIST.contains(typeName) && !TransitionManager.INSTANCE.containsTransition(typeName)) {
            // 50 is just the starting capacity; the list grows if the groups hold more names.
            ArrayList resultList = new ArrayList(50);
            resultList.addAll(AnimationNames.getNamesForGroup(35));
            resultList.addAll(AnimationNames.getNamesForGroup(36));
            resultList.addAll(AnimationNames.getNamesForGroup(37));
            supported = false;
            if (!resultList.isEmpty()) {
                for (Object item : resultList) {
                    // Scanning stops at the first exact match; if no entry matches, or all three
                    // groups are empty, the result stays false.
                    if (TextUtils.equals((String) item, typeName)) {
                        supported = true;
                        break;
                    }
                }
            }
        } else {
            supported = true;
        }
        return supported;
    }

    static {
        VideoTransitionType instance = new VideoTransitionType();
        INSTANCE = instance;
        // Each list is built with listOf over an array and keeps the order written here.
        NOT_SUPPORT_LIST = CollectionsKt.listOf( new String[]{"none", "colorMove", "horizontalSlice",
                "fade", "oppositeFlyH", "oppositeFlyV"});
        CONVERT_MS_RESOURCE_LIST = CollectionsKt.listOf(new String[]{"film", "verticalSlice"});
        MS_INNER_LIST = CollectionsKt.listOf(new String[]{"Fade", "Turning", "Swap", "Stretch In", "Page Curl", "Lens Flare", "Star", "Dip To Black", "Dip To White", "Push To Right", "Push To Top", "Upper Left Into"});
        // Holds the convertResourceName targets "Film" and "Column Sweep". Entries must match
        // requested names character for character, spacing and case included, e.g. "colour
        // malfunction" or "Distortion3".
        MS_RESOURCE_LIST = CollectionsKt.listOf(new String[]{"Noise", "RotateLeft", "Blur", "RotateRight", "Fuzzy amplification", "Bl2tr", "colour malfunction",
                "Color Circle", "Fall", "Column Sweep", "Window shades", "Distortion3", "FastMoveDownward", "YL Band R2L",
                "FastMoveLeft", "FastMoveUpward", "Shutter", "Film", "Distortion2", "Pixelated Wipe", "Distortion",
                "Multi-layer Flip", "Swing Right", "Glitch", "Fuzzy narrow", "FastMoveRight", "ClockTransition", "RotateRight InShot"});

    }
}
