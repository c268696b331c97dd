/*
 * Draws a rounded rectangle that fills in like a pie, sweeping clockwise around its center from a
 * configured start angle in proportion to a 0–100 progress value. onSizeChanged works out the
 * geometry once per size: the padded bounds, their center, a radius reaching the corners, the
 * start edge point and the rounded-rect clip. onDraw clips to that shape, intersects it with a
 * sector ending at the progress angle, then fills the rectangle. setProgress stores the value and
 * requests a redraw. onDraw needs onSizeChanged to have run first, since center, bounds and
 * arcBounds start out null.
 */
package com.garrilia.story.widget.squareprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.garrilia.story.android.R;

public class RectRoundProgress extends View {
    private Paint paint;
    private Path clipPath;
    private int cornerRadius;
    /**
     * Degrees, with zero along the positive x axis and angles growing clockwise because view y
     * grows downward.
     */
    private int startAngle;
    private int width;
    private int height;
    private RectF bounds;
    private RectF arcBounds;
    private PointF center;
    private float radius;
    private PointF edgePoint;
    private Path arcPath = new Path();
    private int color;

    /**
     * Read as a percentage and used without clamping: 50 gives a 180-degree sweep.
     */
    private int progress;

    public RectRoundProgress(Context context) {
        super(context);
        clipPath = new Path();
        paint = new Paint();
    }

    public RectRoundProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        clipPath = new Path();
        paint = new Paint();
        initAttributes(context, attrs);
    }

    public RectRoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clipPath = new Path();
        paint = new Paint();
        initAttributes(context, attrs);
    }

    public RectRoundProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        clipPath = new Path();
        paint = new Paint();
        initAttributes(context, attrs);
    }


    /** Builds the sector from the start angle up to the given end angle, used as a clip. */
    private Path createSectorPath(float sweepAngle) {
        arcPath.reset();
        arcPath.moveTo(center.x, center.y);
        arcPath.lineTo(edgePoint.x, edgePoint.y);
        arcPath.lineTo(
                (float) (center.x + radius * Math.cos(sweepAngle * Math.PI / 180)),
                (float) (center.y + radius * Math.sin(sweepAngle * Math.PI / 180))
        );
        arcPath.close();
        // The arc lies on the circle through the corners, so the sector reaches past the
        // rectangle, and the rounded-rect clip trims the excess.
        arcPath.addArc(arcBounds, startAngle, sweepAngle - startAngle);
        return arcPath;
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Styleable indices 0, 1 and 3 must match the declared attribute order for color, corner
        // radius and start angle.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RectCircleProgress);
        cornerRadius = a.getDimensionPixelOffset(1, 0);
        startAngle = a.getInt(3, 0);
        color =  a.getColor(0, Color.argb(90, 90, 90, 90));
        a.recycle();

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);

        paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.clipPath(clipPath);
        // Float division keeps fractional degrees: progress 37 with startAngle 0 gives an end
        // angle of 133.2.
        canvas.clipPath(createSectorPath(360 * progress / 100F + startAngle), Region.Op.INTERSECT);
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        float offx = (w - getPaddingStart() - getPaddingEnd()) / 2F;
        // For a 200×100 content area, offx is 100, offy is 50 and the radius is about 111.8.
        float offy = (height - getPaddingTop() - getPaddingBottom()) / 2F;
        // Radius reaching the corners, so the sector covers the whole rectangle
        radius = (float) Math.sqrt(
                offx * offx + offy * offy
        );
        center = new PointF(getPaddingStart() + offx, getPaddingTop() + offy);
        edgePoint = new PointF(
                (float) (center.x + radius * Math.cos(startAngle * Math.PI / 180)),
                (float) (center.y + radius * Math.sin(startAngle * Math.PI / 180))
        );

        bounds = new RectF(getPaddingStart(), getPaddingTop(), width - getPaddingEnd(), height - getPaddingBottom());
        arcBounds = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);

        // Resetting keeps repeated size changes from piling extra rectangles into the clip.
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // Only triggers a redraw; the geometry stays as onSizeChanged left it.
        invalidate();
    }
}
