/*
 * Draws its image clipped to a rounded rectangle that covers the whole measured view. The corner
 * radius is in pixels, taken from a layout attribute or defaulting to four density-independent
 * pixels.
 */
package com.garrilia.story.album.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import renvolix.StyleableAttrs;

public class RoundedRectangleImageView extends AppCompatImageView {
    public float cornerRadius;
    public final Path clipPath;
    public final RectF bounds;

    @Override
    public final void onDraw(Canvas canvas) {
        // Clipping before super.onDraw makes the image draw only inside the rounded path.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float width = (float) this.getMeasuredWidth();
        float height = (float) this.getMeasuredHeight();
        this.bounds.set(0.0F, 0.0F, width, height);
        // The path is rebuilt on every measure, so a cornerRadius change shows only after the next
        // measure pass.
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
    }

    public RoundedRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default is 4 dp, so at density 2.0 it is 8 px; attribute index 0 overrides it.
        this.cornerRadius = 4.0F * context.getResources().getDisplayMetrics().density;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, StyleableAttrs.indicatorAttrs);
            RoundedRectangleImageView self = this;
            float defaultValue = self.cornerRadius;
            self.cornerRadius = array.getDimension(0, defaultValue);
            array.recycle();
        }

        this.clipPath = new Path();
        this.bounds = new RectF();
    }
}
