package com.garrilia.story.ads_bus.weight;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import kotlin.collections.CollectionsKt;
import renvolix.ScreenUtils;
import renvolix.SettingsStore;
import kotlin.text.StringsKt;

import com.garrilia.story.android.StringDecoder;

import java.util.List;

public final class GradientBackgroundStyler {
    public static final void applyGradientBackground(View view) {
        try {
            String firebaseValue = SettingsStore.INSTANCE.getDeviceId();
            boolean isEmptyRes = firebaseValue.length() == 0;
            if (isEmptyRes) {
                return;
            }
            // The first part holds the colors, the optional second part the corner radius.
            List<String> stylePart = StringsKt.split(firebaseValue, new String[]{StringDecoder.decode("Sg==")}, false, 0);
            if (stylePart == null || stylePart.isEmpty()) {
                return;
            }
            GradientDrawable drawable = new GradientDrawable();
            List<String> backgroundPart = StringsKt.split(stylePart.get(0), new String[]{StringDecoder.decode("XA==")}, false, 0);
            if (!(backgroundPart == null || backgroundPart.isEmpty())) {
                if (backgroundPart.size() >= 2) {
                    int[] colorArray = new int[backgroundPart.size()];
                    int i = 0;
                    for (Object str : backgroundPart) {
                        int i2 = i + 1;
                        if (i < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        colorArray[i] = Color.parseColor((String) str);
                        i = i2;
                    }
                    drawable.setColors(colorArray);
                    drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                } else {
                    drawable.setColor(Color.parseColor(backgroundPart.get(0)));
                }
            }
            if (stylePart.size() > 1) {
                drawable.setCornerRadius(ScreenUtils.dpToPx(Float.parseFloat(stylePart.get(1))));
            }
            if (view != null) {
                view.setBackground((Drawable) drawable);
            }
        } catch (Exception e) {
        }
    }
}
