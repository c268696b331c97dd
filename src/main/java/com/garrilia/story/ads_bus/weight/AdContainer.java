/*
 * Holds ad content as an ImpressionFrameLayout, with only the two-argument constructor that layout
 * inflation calls.
 */
package com.garrilia.story.ads_bus.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import renvolix.ImpressionFrameLayout;

public class AdContainer extends ImpressionFrameLayout {

    public AdContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
