package com.veltatix.myvideo.view.editview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The editor's clip mask over the preview: the mask shape of the selected clip (type 0 none,
 * 1 line, 2 mirror band, 3 circle, 4 rectangle, other types a circle), outlined, with the part
 * that the mask hides shaded (outside the shape, or inside it when reversed). It lies over the
 * preview's video area, which attach gives it; ZoomView moves and scales the shape.
 */
public class MaskView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF videoRect = new RectF();
    private final RectF shapeRect = new RectF();
    private final Path shapePath = new Path();
    private int maskType;
    private boolean reverse;
    private float centerX = -1;
    private float centerY = -1;
    private float scale = 1f;

    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.YELLOW);
        shadePaint.setStyle(Paint.Style.FILL);
        shadePaint.setColor(0x66000000);
    }

    /** Lays the mask over the preview's video view, of the given height. */
    public void attach(int videoHeight, View videoView) {
        if (videoView == null) {
            videoRect.set(0, 0, getWidth(), videoHeight);
        } else {
            float top = videoView.getTop() + Math.max(0, (videoView.getHeight() - videoHeight) / 2f);
            videoRect.set(videoView.getLeft(), top, videoView.getRight(), top + videoHeight);
        }
        reset();
    }

    /** Shows the given mask shape, reversed or not, keeping where it was moved to. */
    public void setMask(int maskType, boolean reverse) {
        this.maskType = maskType;
        this.reverse = reverse;
        invalidate();
    }

    /** Back to no mask, centred on the video at its first size. */
    public void reset() {
        maskType = 0;
        reverse = false;
        centerX = -1;
        centerY = -1;
        scale = 1f;
        invalidate();
    }

    public int getMaskType() {
        return maskType;
    }

    /** Moves the shape's centre by the given distance. */
    public void translate(float dx, float dy) {
        centerX = getCenterX() + dx;
        centerY = getCenterY() + dy;
        invalidate();
    }

    /** Scales the shape by the given factor, from a tenth to three times its first size. */
    public void scaleBy(float factor) {
        scale = Math.max(0.1f, Math.min(3f, scale * factor));
        invalidate();
    }

    private RectF area() {
        if (videoRect.isEmpty()) {
            videoRect.set(0, 0, getWidth(), getHeight());
        }
        return videoRect;
    }

    private float getCenterX() {
        return centerX < 0 ? area().centerX() : centerX;
    }

    private float getCenterY() {
        return centerY < 0 ? area().centerY() : centerY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskType == 0) {
            return;
        }
        RectF area = area();
        float half = Math.min(area.width(), area.height()) / 4 * scale;
        float cx = getCenterX();
        float cy = getCenterY();
        shapePath.reset();
        if (maskType == 1) {
            shapeRect.set(area.left, cy, area.right, area.bottom);
            shapePath.addRect(shapeRect, Path.Direction.CW);
        } else if (maskType == 2) {
            shapeRect.set(area.left, cy - half / 2, area.right, cy + half / 2);
            shapePath.addRect(shapeRect, Path.Direction.CW);
        } else if (maskType == 4) {
            shapeRect.set(cx - half, cy - half, cx + half, cy + half);
            shapePath.addRect(shapeRect, Path.Direction.CW);
        } else {
            shapePath.addCircle(cx, cy, half, Path.Direction.CW);
        }
        int save = canvas.save();
        canvas.clipRect(area);
        if (reverse) {
            canvas.drawPath(shapePath, shadePaint);
        } else {
            shapePath.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(shapePath, shadePaint);
            shapePath.setFillType(Path.FillType.WINDING);
        }
        canvas.drawPath(shapePath, linePaint);
        canvas.restoreToCount(save);
    }
}
