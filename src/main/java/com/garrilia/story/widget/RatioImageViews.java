/*
 * Image view whose height is forced to its width divided by a ratio read from XML attribute index
 * 0. A ratio of zero or less, the default, leaves measuring unchanged.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import renvolix.ExceptionLayoutAttrs;

public final class RatioImageViews extends AppCompatImageView {

    public final float ratio;

    public RatioImageViews(Context context,
                           AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        int[] attrs = ExceptionLayoutAttrs.ratioImageViews;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, attrs);
        ratio = obtainStyledAttributes.getFloat(0, 0F);
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void onMeasure(int i,
                                int i2) {
        int i3;
        if (this.ratio > 0.0f) {
            // Width 300 with ratio 1.5 gives an exact height of 200; the width spec's mode is not
            // checked, so an unspecified width of size 0 yields height 0.
            i3 = MeasureSpec.makeMeasureSpec((int) (((float) MeasureSpec.getSize(i)) / this.ratio),
                    MeasureSpec.EXACTLY);
            i2 = i3;
        }
        super.onMeasure(i, i2);
    }
}
