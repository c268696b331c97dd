/*
 * Shrinks and fades ViewPager pages by their offset from the centre. The current page is full size
 * and opaque, and a neighbour one page away ends at 0.88 scale and 0.7 alpha. Past one page, both
 * values fall linearly from there.
 */
package com.garrilia.story.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class ScrollPageTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(View view, float f2) {
        float imp = 0.0f + f2;
        if (imp < -1.0f) {
            // For a position of -1.5, scale is 0.88 - 0.5 * 0.88 = 0.44 and alpha is 0.7 - 0.5 *
            // 0.7 = 0.35.
            float imp2 = 0.88f - ((Math.abs(imp) - 1f) * 0.88f);
            view.setAlpha(0.7f - ((Math.abs(imp) - 1f) * 0.7f));
            view.setScaleX(imp2);
            view.setScaleY(imp2);
        } else if (imp <= 1.0f) {
            // For a position of 0.5, scale is 1 - 0.06 = 0.94 and alpha is 1 - 0.15 = 0.85.
            float imp3 = 1f - (Math.abs(imp) * 0.120000005f);
            view.setAlpha(1f - (Math.abs(imp) * 0.3f));
            view.setScaleX(imp3);
            view.setScaleY(imp3);
        } else {
            float imp4 = 0.88f - ((Math.abs(imp) - 1f) * 0.88f);
            view.setAlpha(0.7f - ((Math.abs(imp) - 1f) * 0.7f));
            view.setScaleX(imp4);
            view.setScaleY(imp4);
        }
    }
}
