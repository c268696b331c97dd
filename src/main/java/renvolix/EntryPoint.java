/*
 * Fourteen entry points, with NONE first at ordinal 0.
 */
package renvolix;

public enum EntryPoint {
    NONE,
    FOR_YOU,
    TEMPLATE_DETAIL,
    MY_STORY,
    AUTO_QUICK,
    AUTO_MEMORY,
    EDITOR_DRAFT,
    EDITOR,
    TEMPLATE_AGAIN,
    RATIO_CROP,
    VIDEO_CLIP,
    EDITOR_PIP,
    ANCHOR_MEMORY,
    REPLACE
}
