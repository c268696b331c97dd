/*
 * Lays out ViewPager2 pages as an overlapping deck. Pages shrink with distance from the current
 * one, sit over it with only a small offset, lose elevation the farther away they are, and fade
 * between positions 2 and 3. isReversed flips the direction of the offset, and pages more than
 * three positions away are left untouched.
 */
package com.garrilia.story.widget;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class OverlayPageTransformer implements ViewPager2.PageTransformer {

    public boolean isReversed;

    public final void transformPage( View page, float position) {
        if (Math.abs( position) > 3.0F) {
        } else {
            float scale = 0.0F;
            float half = Math.abs(position) - (float)((int)Math.abs(position));
            if (!(Math.abs(position) == 0.0F)) {
                if (Math.abs(position) < 1.0F) {
                    // For example, 0.2 gives 1 - 0.16 = 0.84; from 0.25 upward the clamp holds the
                    // scale at 0.8.
                    scale = 1 - 0.8F * half;
                    if (scale < 0.8F) {
                        scale = 0.8F;
                    }
                } else if (Math.abs(position) != 1.0F) {
                    if (Math.abs(position) > 1.0F && Math.abs(position) < 2.0F) {
                        // For example, 1.2 gives 0.68; from about 1.33 upward the scale clamps to
                        // 0.6.
                        scale = 0.8F - 0.6F * half;
                        if (scale < 0.6F) {
                            scale = 0.6F;
                        }
                    } else {
                        scale = 0.6F;
                    }
                } else {
                    scale = 0.8F;
                }
            } else {
                scale = 1.0F;
            }

            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setElevation(100 - Math.abs(position));
            if (Math.abs(position) < 3.0F) {
                if (isReversed) {
                    page.setTranslationX((float)page.getWidth() * position + (float)(-page.getWidth() * 5 / 33) * position);
                } else {
                    // For a 330 px page, 330*5/33 = 50, so the translation is -280 * position,
                    // leaving a 50 px offset per position instead of a full page width.
                    page.setTranslationX((float)(-page.getWidth()) * position + (float)(page.getWidth() * 5 / 33) * position);
                }
            } else if (isReversed) {
                page.setTranslationX((float)page.getWidth() * position);
            } else {
                page.setTranslationX((float)(-page.getWidth()) * position);
            }

            if (Math.abs(position) > 2.0F) {
                float activeFactor;
                if (1.0F - (Math.abs(position) - Math.abs((float)((int)position))) * 1.7F < 0.0F) {
                    activeFactor = 0.0F;
                } else {
                    // For example, 2.5 gives 1 - 0.85 = 0.15, and anything past about 2.59 gives
                    // 0.
                    activeFactor = 1.0F - (float)((Math.abs(position) - Math.abs((float)((int)position))) * 1.7F);
                }

                page.setAlpha(activeFactor);
            } else if (Math.abs(position) >= 3.0F) {
                page.setAlpha(0.0F);
            } else {
                page.setAlpha(1.0F);
            }
        }
    }
}
