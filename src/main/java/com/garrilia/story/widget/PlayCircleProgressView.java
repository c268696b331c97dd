/*
 * Circular playback indicator. onDraw paints a thin outer ring, a filled disc just inside it, a
 * progress arc of sweepAngle degrees starting from the top, and an optional bitmap icon centered
 * over them. onSizeChanged fits the ring radius and the arc bounds to the view, inset by the
 * stroke width. Circle centers use half the width for both x and y, so the drawing lines up in a
 * square view. setBaseDen stores degrees per millisecond in angleScale.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garrilia.story.android.R;

import renvolix.CommonUtils8;

public final class PlayCircleProgressView extends View {

    public final Paint bitmapPaint;

    public final Paint ringPaint;

    public final Paint fillPaint;

    public final Paint progressPaint;

    public final RectF arcRect;

    public final float strokeWidth;

    public float angleScale;

    public Bitmap bitmap;

    public final int iconPadding;

    public Rect bitmapSrcRect;

    public RectF bitmapRect;

    public float radius;

    public float sweepAngle;

    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getWidth() / 2.0F, this.radius, (Paint)this.ringPaint);
        }

        if (canvas != null) {
            // The fill sits just inside the ring: width 100 and stroke 6 give a ring radius of 44
            // and a fill radius of 38.5.
            canvas.drawCircle((float)this.getWidth() / 2.0F, (float)this.getWidth() / 2.0F, this.radius - this.strokeWidth + 0.5F, (Paint)this.fillPaint);
        }

        if (canvas != null) {
            // -90 starts the arc at 12 o'clock and a positive sweep runs clockwise; the arc rect,
            // inset by strokeWidth, gives the arc the same radius as the ring.
            canvas.drawArc((RectF)this.arcRect, -90.0F, this.sweepAngle, false, (Paint)this.progressPaint);
        }

        Bitmap icon = this.bitmap;
        if (icon != null) {
            int padding = this.iconPadding;
            int left = icon.getWidth() + padding;
            // Both icon rects are built on the first draw with a nonzero width and then kept, so a
            // later bitmap or size change doesn't resize them; the source rect is a square taken
            // from the icon's width.
            if (bitmapSrcRect == null && this.getWidth() > 0) {
                this.bitmapSrcRect = new Rect(0, 0, icon.getWidth(), icon.getWidth());
            }

            if (bitmapRect == null && this.getWidth() > 0) {
                // The icon is drawn into a centered square whose side is the icon width plus
                // iconPadding: a 48 px icon with 30 px padding in a 200 px view spans 61 to 139.
                this.bitmapRect = new RectF((float)(this.getWidth() - left) / 2.0F, (float)(this.getHeight() - left) / 2.0F, (float)(this.getWidth() - left) / 2.0F + (float)left, (float)(this.getHeight() - left) / 2.0F + (float)left);
            }

            RectF rect = this.bitmapRect;
            if (rect != null) {
                if (canvas != null) {
                    canvas.drawBitmap(icon, bitmapSrcRect,rect, bitmapPaint);
                }
            }
        }

    }
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.arcRect.left = this.strokeWidth;
        this.arcRect.top = this.strokeWidth;
        this.arcRect.right = (float)this.getWidth() - this.strokeWidth;
        this.arcRect.bottom = (float)this.getHeight() - this.strokeWidth;
        this.radius = (float)this.getWidth() / 2.0F - this.strokeWidth;
    }

    public final void setBaseDen(long ms) {
        // For example, 5000 ms gives 0.072 degrees per ms, which reaches 360 degrees after 5000
        // ms.
        this.angleScale = (float)360 / (float)ms;
    }

    public PlayCircleProgressView(Context context,  AttributeSet attr) {
        super(context, attr, 0);
        this.bitmapPaint = new Paint();

        this.ringPaint = new Paint();
        this.fillPaint = new Paint();

        this.progressPaint = new Paint();

        this.arcRect = new RectF();

        this.strokeWidth = (float) CommonUtils8.dpToPx(2.0F);
        this.angleScale = 1.0F;
        this.iconPadding = CommonUtils8.dpToPx(10.0F);
        this.ringPaint.setColor(this.getResources().getColor(R.color.color_66FFFFFF));
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth(strokeWidth);
        this.fillPaint.setColor(Color.parseColor("#5c000000"));
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.progressPaint.setColor(this.getResources().getColor(R.color.white));
        this.progressPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint.setStrokeWidth(strokeWidth);

    }
}
