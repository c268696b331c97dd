package com.garrilia.story.utils;

import android.app.Activity;

import java.util.Iterator;

import renvolix.ActivityStack;

/**
 * Keeps the app's activity stack (ActivityStack) to the screens that are still open: a screen that is
 * finishing or gone is taken off it, as a new editor starts (clean) and as the editor finishes (release).
 */
public final class ActivityCleaner {

    private ActivityCleaner() {
    }

    public static void clean() {
        for (Iterator<Activity> it = ActivityStack.stack.iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                it.remove();
            }
        }
    }

    public static void release() {
        clean();
    }
}
