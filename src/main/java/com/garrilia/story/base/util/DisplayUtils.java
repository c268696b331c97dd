package com.garrilia.story.base.util;

import android.content.Context;
import android.util.TypedValue;

/** Converts dp and sp sizes to pixels and reads the screen width, from the given context's metrics. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static float dp(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float dp2px(float dp, Context context) {
        return dp(dp, context);
    }

    public static float dpToPx(float dp, Context context) {
        return dp(dp, context);
    }

    public static float spToPx(float sp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
