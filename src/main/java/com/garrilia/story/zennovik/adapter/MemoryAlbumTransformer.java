package com.garrilia.story.zennovik.adapter;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public final class MemoryAlbumTransformer implements ViewPager.PageTransformer {
    @Override
    public final void transformPage(View page, float position) {
        // For positions from -1 to 1 the scale is 0.8 + (1 − |position|) × 0.2: 1.0 at the centre, 0.9
        // at ±0.5 and 0.8 at ±1. Pages past ±1 stay at 0.8.
        if (position >= -1.0F && position <= 1.0F) {
            float scale = 0.8F + (1.0F - Math.abs(position)) * 0.19999999F;
            page.setScaleX(scale);
            // Shifts the page by twice its scale, in pixels, toward the centre.
            if (position > 0.0F) {
                page.setTranslationX(-scale * 2.0F);
            } else if (position < 0.0F && position > -1.0F) {
                page.setTranslationX(scale * 2.0F);
            }

            page.setScaleY(scale);
        } else {
            page.setScaleX(0.8F);
            page.setScaleY(0.8F);
        }

    }
}
