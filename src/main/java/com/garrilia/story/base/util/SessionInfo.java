package com.garrilia.story.base.util;

import renvolix.AppContextHolder;

/** The key that marks the app's own files (their paths hold its package name), which the media receiver skips. */
public final class SessionInfo {
    public static String getKey() {
        return AppContextHolder.getContext().getPackageName();
    }
}
