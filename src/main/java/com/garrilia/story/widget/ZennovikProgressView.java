/*
 * Circular progress indicator made of a dark ring, a foreground arc swept clockwise from the top
 * in proportion to the percent in progress, and that percentage drawn bold in the middle. The
 * paints are configured once in the constructor. onSizeChanged stores the size and ring radius
 * that onDraw reads, and setProgress triggers a redraw.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.garrilia.story.android.R;

import renvolix.ScopeHolder;

public final class ZennovikProgressView extends View {
    public final ScopeHolder progressPaintLazy;
    public final ScopeHolder textPaintLazy;
    public final ScopeHolder backgroundColorLazy;
    public final ScopeHolder foregroundColorLazy;
    public static final int DEFAULT_ZERO = 0;
    public final float scaledDensity;
    public int progress;
    public int viewWidth;
    public int viewHeight;
    public float radius;
    public final float textBaseline;

    public ZennovikProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        progressPaintLazy = new ScopeHolder(() -> new Paint());
        textPaintLazy = new ScopeHolder(() -> new Paint());
        // The stroke width and text size are multiples of this value, so both follow the user's
        // font scale setting.
        scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        backgroundColorLazy = new ScopeHolder(() -> Color.parseColor("#313131"));
        foregroundColorLazy = new ScopeHolder(() -> getResources().getColor(R.color.common_single_use_purple));
        Paint mProgressPaint = getMProgressPaint();
        // The ring stroke is 4 * scaledDensity. onSizeChanged and onDraw inset by half of it so
        // the stroke stays inside the view.
        mProgressPaint.setStrokeWidth(4.0f * scaledDensity);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setAntiAlias(true);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        Paint mTextPaint = getMTextPaint();
        mTextPaint.setColor(getMForegroundColor());
        mTextPaint.setTextSize(16 * scaledDensity);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        Paint.FontMetrics fontMetrics = getMTextPaint().getFontMetrics();
        // Offset from the text's vertical center to its baseline, so drawing at this y centers the
        // text on y = 0. For example, top -20 and bottom 5 give 12.5 - 5 = 7.5.
        textBaseline = ((fontMetrics.bottom - fontMetrics.top) / 2) - fontMetrics.bottom;
    }

    private final int getMBackgroundColor() {
        return ((Number) this.backgroundColorLazy.getValue()).intValue();
    }

    private final int getMForegroundColor() {
        return ((Number) this.foregroundColorLazy.getValue()).intValue();
    }

    private final Paint getMProgressPaint() {
        return (Paint) this.progressPaintLazy.getValue();
    }

    private final Paint getMTextPaint() {
        return (Paint) this.textPaintLazy.getValue();
    }
    public final int getProgress() {
        return this.progress;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        canvas.save();
        canvas.translate(((float) this.viewWidth) / 2.0f, ((float) this.viewHeight) / 2.0f);
        // One paint draws both the ring and the arc, so its color is set before each draw.
        getMProgressPaint().setColor(getMBackgroundColor());
        canvas.drawCircle(0.0f, 0.0f, this.radius, getMProgressPaint());
        String text = this.progress + "%";
        // Using half the negative text width as x centers the text horizontally on the translated
        // origin.
        float textStartX = -getMTextPaint().measureText(text);
        canvas.drawText(text, textStartX / 2, this.textBaseline, getMTextPaint());
        canvas.restore();
        canvas.save();
        // Rotating by -90 about the center moves angle 0 from three o'clock to twelve, so the
        // sweep starts at the top. For example, progress 25 sweeps 90 degrees.
        canvas.rotate(-90.0f, this.viewWidth / 2, this.viewHeight / 2);
        getMProgressPaint().setColor(getMForegroundColor());
        canvas.drawArc((this.scaledDensity * 4.0f) / 2, (this.scaledDensity * 4.0f) / 2, (((float) this.viewWidth) * 1.0f) - ((this.scaledDensity * 4.0f) / 2), (((float) this.viewHeight) * 1.0f) - ((this.scaledDensity * 4.0f) / 2), 0.0f, (((float) this.progress) * 360.0f) / 100, false, getMProgressPaint());
        canvas.restore();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        // The radius is the integer w / 2 minus half the stroke, so w = 101 at scaledDensity 2
        // gives 50 - 4 = 46.
        this.radius = (w / 2) - ((this.scaledDensity * 4.0f) / 2);
    }

    /**
     * invalidate() schedules onDraw with the new value. The size does not change, so no layout is
     * requested.
     */
    public final void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
