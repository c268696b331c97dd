package com.garrilia.story.helper;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import renvolix.ScreenUtils;
import renvolix.SettingsStore;
import kotlin.text.StringsKt;

import java.util.List;
import com.garrilia.story.android.StringDecoder;

public final class ViewHelper {

    public static final void applyGradientBackground(View view) {
        try {
            String value = SettingsStore.INSTANCE.getAccountToken();
            if (value.length() == 0) {
                return;
            }
            List<String> parts = StringsKt.split(value, new String[]{com.garrilia.story.android.StringDecoder.decode("")}, false, 0);
            if (parts == null || parts.isEmpty()) {
                return;
            }
            GradientDrawable gradientDrawable = new GradientDrawable();
            List<String> colorParts = StringsKt.split(parts.get(0), new String[]{com.garrilia.story.android.StringDecoder.decode("")}, false, 0);
            if (colorParts != null && !colorParts.isEmpty()) {
                if (colorParts.size() >= 2) {
                    int[] colors = new int[colorParts.size()];
                    int index = 0;
                    for (String colorPart : colorParts) {
                        colors[index++] = Color.parseColor(colorPart);
                    }
                    gradientDrawable.setColors(colors);
                    gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                } else {
                    gradientDrawable.setColor(Color.parseColor(colorParts.get(0)));
                }
            }
            if (parts.size() > 1) {
                gradientDrawable.setCornerRadius(ScreenUtils.dpToPx(Float.parseFloat(parts.get(1))));
            }
            if (view != null) {
                view.setBackground(gradientDrawable);
            }
        } catch (Exception unused) {
        }
    }

    private static final void adjustViewPosition(View view, View view2) {
        Intrinsics.checkNotNullParameter(view, com.garrilia.story.android.StringDecoder.decode(""));
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        int screenHeight = ScreenUtils.getScreenHeight();
        int i = iArr[1];
        int dpToPx = ScreenUtils.dpToPx(54.0f);
        if (view2 == null) {
            return;
        }
        if (i >= screenHeight) {
            int height = (i + dpToPx) - screenHeight;
            if (view2.getHeight() >= height) {
                shrinkHeightBy(view2, height);
                return;
            }
            return;
        }
        int i2 = i + dpToPx;
        if (i2 > screenHeight) {
            shrinkHeightBy(view2, i2 - screenHeight);
        }
    }

    private static final void shrinkHeightBy(View view, int amount) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = view.getHeight() - amount;
        view.setLayoutParams(layoutParams);
    }

    public static final void scheduleOffsetAdjust(final View anchor, final View target) {
        if (target != null) {
            target.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    ViewHelper.adjustViewPosition(target, anchor);
                }
            }, 200L);
        }
    }
}
