/*
 * Version checks for stories: an editor version of 8 or lower passes, and a story passes when it
 * has no parsed export config or when that config's platform is exactly "android" with version 5
 * or lower.
 */
package com.garrilia.story.bean;

import kotlin.jvm.internal.Intrinsics;

public final class StoryKt {
    public static final boolean isSupportEditorVersion(Story story) {
        if (story.getEditorVersion() <= 8) {
            return true;
        } else {
            return false;
        }

    }

    public static final boolean isSupportVersion(Story story) {
        ExportConfig obj = story.getConfigExpand();
        if (obj == null) {
            return true;
        } else {
            return Intrinsics.areEqual(obj.getPlatform(), "android") && obj.getVersion() <= 5;
        }

    }
}
