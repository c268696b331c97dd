package com.veltatix.base.utils;

import android.app.Activity;

/** The editor screens' status bar. */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static void setStatusBarColor(Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }
}
