package com.selnovel.mobileads.utils;

import android.content.Context;

/** Screen sizes and dp conversions for the SDK's ad views. */
public final class DisplayUtils {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public final int dp2px(Context context, float dp) {
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        public final int getDisplayWidthInPx(Context context) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
    }
}
