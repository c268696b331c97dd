/*
 * A DrawableWrapper with no wrapped drawable. onBoundsChange only sets boundsChanged, which draw
 * checks. The class reports translucent opacity and supplies padding.
 */
package org.dorralor.notificationhelper.shadow;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.appcompat.graphics.drawable.DrawableWrapper;

public class ShadowDrawable extends DrawableWrapper {

    /**
     * Cosine of 45 degrees.
     */
    public static final double cos45 = Math.cos(Math.toRadians(45));

    public boolean boundsChanged;
    public Path path;


    @Override
    public final void onBoundsChange(@NonNull Rect bounds) {
        // The path is not rebuilt here. The flag is left for draw to act on.
        boundsChanged = true;
    }

    @Override
    public final void draw(@NonNull Canvas canvas) {
        if (boundsChanged) {
            final int tempLeft = getBounds().left;
            throw null;
        }
        throw null;
    }


    @Override
    public final void setAlpha(int alpha) {
        super.setAlpha(alpha);
    }

    @Override
    public final int getOpacity() {
        // TRANSLUCENT tells Android the drawn pixels may be partly transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final boolean getPadding(@NonNull Rect padding) {
        // Both values come out to 0, so padding is set to zero on every side. Returning true says
        // padding was supplied.
        int v = (int) Math.ceil(0 * 1.5f);
        int h = (int) Math.ceil(0);
        padding.set(h,v,h,v);
        return true;
    }

    protected ShadowDrawable() {
        // Passes null, so no inner drawable is wrapped.
        super(null);
    }
}
