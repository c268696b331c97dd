/*
 * Ad background view based on AdBgView, with only the two-argument constructor that layout
 * inflation calls.
 */
package com.garrilia.story.ads_bus.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import renvolix.AdBgView;

public class BigImage extends AdBgView {

    public BigImage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
