/*
 * Sorts filter and effect names into three fixed lists and answers two questions about a name:
 * which resource name to load it under, and whether it may be downloaded. convertResourceName
 * rewrites three known names and passes every other name through. isSupportDownload rejects a name
 * found in either fixed list or in the effect catalogs. The lists are filled once in the static
 * block and shared through INSTANCE, whose constructor keeps no state.
 */
package com.garrilia.story.bean;

import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.base.common.AppConfig;

import renvolix.CollectionUtils;
import renvolix.EffectCatalog;
import renvolix.FilterItem;
import renvolix.EffectType;
import renvolix.StringUtils3;
import renvolix.TransitionType;

import java.util.ArrayList;
import java.util.List;

public final class MetalFilterType {
    public static final String BU1 = "BU1";
    public static final String BU2 = "BU2";
    public static final String BU3 = "BU3";
    public static final String BU4 = "BU4";
    public static final String BU5 = "BU5";
    public static final String BU6 = "BU6";
    public static final String SN1 = "SN1";
    public static final String SN2 = "SN2";
    public static final String SN3 = "SN3";
    public static final String PR1 = "PR1";
    public static final String PR2 = "PR2";
    public static final String PR3 = "PR3";
    public static final String PR4 = "PR4";
    public static final String PR5 = "PR5";
    public static final String PR6 = "PR6";
    public static final String PR7 = "PR7";
    public static final String FS1 = "FS1";
    public static final String FS2 = "FS2";
    public static final String FS3 = "FS3";
    public static final String FS4 = "FS4";
    public static final String FS5 = "FS5";
    public static final String RT1 = "RT1";
    public static final String RT2 = "RT2";
    public static final String OR = "OR";
    public static final String AT1 = "AT1";
    public static final String AT2 = "AT2";
    public static final String AT3 = "AT3";
    public static final String BW1 = "BW1";
    public static final String GRADIENTOVERLAY = "gradientOverlay";
    public static final String MS_R_SOUL = "soul";
    public static final String MS_R_SIGNAL= "signal";
    public static final String MS_R_DISTORTION = "distortion";
    public static final String MS_R_GLITCH = "glitch";

    public static final String MS_PINKY = "Pinky";

    public static final String MS_FRESH = "Fresh";

    public static final String MS_LACE = "Lace";

    public static final String MS_MALL = "Mall";

    public static final String MS_MACE = "Mace";

    public static final String MS_SAP = "Sap";

    public static final String MS_MAID = "Maid";

    public static final String MS_SWEET = "Sweet";

    public static final String MS_SARA = "Sara";


    public static final String MS_SAGE = "Sage";

    /**
     * INSTANCE is built before the static block below runs, because static initializers run in
     * textual order; the empty constructor reads none of the lists, so they need not exist yet.
     */
    public static final MetalFilterType INSTANCE = new MetalFilterType();

    public static final String PIXELATE = "pixelate";

    public static final String PENCIL = "pencil";

    public static final String TAG = "MetalFilterType";
    private static final List<String> NOT_SUPPORT_LIST;
    private static final List<String> MS_INNER_LIST;

    private static final List<String> MS_RESOURCE_LIST;

    private MetalFilterType() {
    }

    /**
     * Returns the mapped name for the three names tested below and the input itself otherwise, so
     * "nineGrids" becomes "gl_nine_grids" while "BU1" or null comes back unchanged;
     * Intrinsics.areEqual is a null-safe equals, so null falls through every branch.
     */
    public final String convertResourceName(String filter) {
        String convertFilter = null;
        if (kotlin.jvm.internal.Intrinsics.areEqual(filter, "flashScreen")) {
            convertFilter = "gl_splash_rgb";
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(filter, "nineGrids")) {
            convertFilter = "gl_nine_grids";
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(filter, "BLR")) {
            convertFilter = "gl_blur_disappear";
        }

        // Logged only when AppConfig.DEBUG is set; an unmatched name prints its result as "null".
        if (AppConfig.DEBUG) {
            Log.d(TAG, "convertResourceName filter:" + filter + " -> convertFilter:" + convertFilter);
        }
        // convertFilter stays null when no branch matched, which sends the caller's own name back.
        if (convertFilter != null && convertFilter.length() > 0) {
            return convertFilter;
        } else {
            return filter;
        }
    }

    /**
     * These getters return the same static list objects that isSupportDownload reads, not copies.
     */
    public final List<String> getMS_INNER_LIST() {
        return MS_INNER_LIST;
    }
    public final List<String> getMS_RESOURCE_LIST() {
        return MS_RESOURCE_LIST;
    }
    public final List<String> getNOT_SUPPORT_LIST() {
        return NOT_SUPPORT_LIST;
    }

    /**
     * Returns true only when the name is in none of five sources: NOT_SUPPORT_LIST, MS_INNER_LIST,
     * the filter names in EffectCatalog.effects, TransitionType labels and EffectType labels. Any
     * match returns false. MS_RESOURCE_LIST is not checked here. The two fixed lists are checked
     * first, before the catalog scan.
     */
    public final boolean isSupportDownload(String filter) {
        // contains compares with equals, so a match is exact and case-sensitive: "pinky" does not
        // match MS_PINKY.
        if (NOT_SUPPORT_LIST.contains(filter)) {
            return false;
        }
        if (MS_INNER_LIST.contains(filter)) {
            return false;
        }
        // Every element is cast to FilterItem, so the catalog must hold only FilterItem objects or
        // the cast throws ClassCastException; TextUtils.equals treats two nulls as equal, so a
        // null filter matches an item whose filterName is null.
        ArrayList list = EffectCatalog.effects;
        for (Object element : list) {
            FilterItem it = (FilterItem) element;
            if (TextUtils.equals(it.filterName, filter)) {
                return false;
            }
        }

        // Transitions and effect types match on their label; the first match ends the scan with
        // false.
        for (TransitionType transitionType : TransitionType.values()) {
            if (TextUtils.equals(transitionType.label, filter)) {
                return false;
            }
        }

        for (EffectType metalType : EffectType.values()) {
            if (TextUtils.equals(metalType.label, filter)) {
                return false;
            }
        }

        return true;
    }

    static {
        // NOT_SUPPORT_LIST holds 29 names: OR, the BU, SN, PR, FS, RT and AT codes, pixelate and
        // pencil; BW1 sits in MS_RESOURCE_LIST instead, and GRADIENTOVERLAY and the MS_R_
        // constants are in none of the three lists.
        List<String> notSupportList = CollectionUtils.listOf(new String[] { OR, BU1, BU2, BU3, BU4, BU5, BU6, SN1, SN2, SN3, PR1, PR2, PR3, PR4, PR5, PR6, PR7, FS1, FS2, FS3, FS4, FS5, RT1, RT2, AT1, AT2, AT3, PIXELATE, PENCIL });
        NOT_SUPPORT_LIST = notSupportList;
        MS_INNER_LIST = CollectionUtils.listOf(new String[] { MS_SAGE, MS_MAID, MS_MACE, MS_LACE, MS_MALL, MS_SAP, MS_SARA, MS_PINKY, MS_SWEET, MS_FRESH });
        MS_RESOURCE_LIST = CollectionUtils.listOf(new String[] { "Color Shake",  BW1,"70s","Array","Become clear","Bubble",
                "Camera Interface","camera","film","Four","Fuzzy opening","Fuzzy split screen","LightLeakage 04","screenFailure","Spirit Separate","starry sky JY","Technology border", "Three grid comics",
                "Turn on the TV","UL&LR","Video JY","White","x-signal"});
    }
}
