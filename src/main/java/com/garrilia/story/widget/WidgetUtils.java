package com.garrilia.story.widget;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

public final class WidgetUtils {

    public static final Drawable loadDrawable(Resources res, int resId, Resources.Theme theme) {
        Intrinsics.checkNotNullParameter(res, StringDecoder.decode(""));
        try {
            Drawable iconDrawable = ResourcesCompat.getDrawable(res, resId, theme);
            return iconDrawable;
        }catch (Exception e) {
            return null;
        }
    }

    public static Drawable loadDrawable$default(Resources resources, int resId, Resources.Theme theme, int defaultMask, Object marker) {
        if ((defaultMask & 2) != 0) {
            theme = null;
        }
        return loadDrawable(resources, resId, theme);
    }

    public static final String formatHexColor(long color) {
        // Negative values fall back to 0xFFFFFF
        if (color < 0) {
            color = 16777215;
        }
        return Intrinsics.stringPlus(StringDecoder.decode(""), String.format(StringDecoder.decode(""), Arrays.copyOf(new Object[]{color}, 1)));
    }

}
