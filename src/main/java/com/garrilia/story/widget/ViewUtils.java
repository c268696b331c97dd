package com.garrilia.story.widget;

import android.view.View;

/**
 * View helpers of the home editor page and its memories strip.
 */
public final class ViewUtils {

    public static void setVisibility(View view, int visibility) {
        ViewExtensionsKt.setVisibilityIfChanged(view, visibility);
    }

    /** Brings the view in: it grows from half its size and fades in. */
    public static void animateIn(View view) {
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
        view.setAlpha(0f);
        view.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(300L).start();
    }
}
