/*
 * Draws a download badge: a bitmap centred in the view, a ring, and an arc from twelve o'clock
 * whose sweep follows progress. onSizeChanged sets the sizes, placing the arc box and ring radius
 * one stroke width inside the view bounds. onDraw paints the three layers in that order on each
 * frame. The constructor decodes three bitmaps and starts with the default one.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.garrilia.story.android.R;

import renvolix.CommonUtils8;
import renvolix.StyleableAttrs;

public final class DownloadTemplateView extends View {

    /**
     * Read as a percentage in 0..100 and drawn as a share of a full turn.
     */
    public int progress;
    public float radius;
    public final Paint bitmapPaint;
    public final Paint circlePaint;
    public final Paint progressPaint;
    public final RectF arcRect;
    public final float strokeWidth;

    public final Bitmap successBitmap;
    public final Bitmap defaultBitmap;
    public final Bitmap failBitmap;
    public Bitmap currentBitmap;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            // The offsets are half the free space on each axis; for example, a 48 px bitmap in a
            // 60 px view sits at 6 px.
            canvas.drawBitmap(currentBitmap, (float) (this.getWidth() - currentBitmap.getWidth()) / 2.0F, (float) (this.getHeight() - currentBitmap.getHeight()) / 2.0F, bitmapPaint);
        }

        if (canvas != null) {
            // Both centre coordinates come from the width, so the ring lines up with the arc only
            // when the view is square.
            canvas.drawCircle((float) this.getWidth() / 2.0F, (float) this.getWidth() / 2.0F, radius, circlePaint);
        }

        if (canvas != null) {
            // For progress 25 the sweep is 90 degrees; starting at -90 runs it from the top round
            // to the right side.
            float sweepAngle = (float) this.progress / 100.0F * 360f;
            Paint paint = progressPaint;
            canvas.drawArc(arcRect, -90.0F, sweepAngle, false, paint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insetting by the stroke width keeps the stroked arc within the view, because part of the
        // stroke lies outside the path.
        arcRect.left = strokeWidth;
        arcRect.top = strokeWidth;
        arcRect.right = (float) this.getWidth() - strokeWidth;
        arcRect.bottom = (float) this.getHeight() - strokeWidth;
        radius = (float) this.getWidth() / 2.0F - strokeWidth;
    }

    public DownloadTemplateView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        bitmapPaint = new Paint();
        circlePaint = new Paint();
        progressPaint = new Paint();
        arcRect = new RectF();
        // Shared by both paints, so the ring and the arc have equal thickness and match the insets
        // set in onSizeChanged.
        strokeWidth = CommonUtils8.dpToPx(3.0F);
        successBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_download_template_success);
        defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_download_template);
        failBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_download_template_fail);
        currentBitmap = defaultBitmap;

        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableAttrs.buttonAttrs, 0, 0);
        ta.getResourceId(0, R.drawable.ic_download_template);
        ta.recycle();

        //初始化画笔
        circlePaint.setColor(getResources().getColor(R.color.color_66FFFFFF));
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);

        progressPaint.setColor(getResources().getColor(R.color.white));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

    }
}
