package renvolix;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The guide overlay (GuideController): dims the whole window, cuts the target rectangle out of the
 * dim and lays the guide items out beside the target by their GridLayoutParams: columns is the side
 * of the target (1 left, 2 top, 3 right, 4 bottom, else over it), cellSize the alignment along that
 * side (16 start, 32 end, else centre), weight and offset the x and y shift in dp.
 */
public class GuideOverlayView extends ViewGroup {
    public final RectF targetRect = new RectF();
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fullingPaint = new Paint();
    public final ArrayList<RectF> highlightItems = new ArrayList<>();
    public boolean lockedTarget;
    public boolean pressedTarget;
    public boolean overlayTarget;
    public int corner;
    public int graphStyle;
    public int padding;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public GuideOverlayView(Context context) {
        super(context);
        setWillNotDraw(false);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setFocusable(true);
        setFocusableInTouchMode(true);
        fillPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setFullingColor(int color) {
        fullingPaint.setColor(color);
    }

    public void setFullingAlpha(int alpha) {
        fullingPaint.setAlpha(alpha);
    }

    public void setHighTargetCorner(int corner) {
        this.corner = corner;
    }

    public void setBorderHeight(float width) {
        borderPaint.setStrokeWidth(CommonUtils8.dpToPx(width));
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setPaddingLeft(int padding) {
        this.paddingLeft = padding;
    }

    public void setPaddingTop(int padding) {
        this.paddingTop = padding;
    }

    public void setPaddingRight(int padding) {
        this.paddingRight = padding;
    }

    public void setPaddingBottom(int padding) {
        this.paddingBottom = padding;
    }

    /** 0 draws the target as a (rounded) rectangle, 1 as a circle. */
    public void setHighTargetGraphStyle(int style) {
        this.graphStyle = style;
    }

    /** When set, the dim covers the target too. */
    public void setOverlayTarget(boolean overlay) {
        this.overlayTarget = overlay;
    }

    public RectF getTargetRect() {
        return targetRect;
    }

    public void setTargetRect(Rect rect) {
        if (padding != 0) {
            targetRect.set(rect.left - padding, rect.top - padding, rect.right + padding, rect.bottom + padding);
        } else {
            targetRect.set(rect.left - paddingLeft, rect.top - paddingTop, rect.right + paddingRight,
                    rect.bottom + paddingBottom);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new GridLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                measureChild(child, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        RectF target = targetRect;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            LayoutParams params = child.getLayoutParams();
            if (!(params instanceof GridLayoutParams)) {
                child.layout(0, 0, w, h);
                continue;
            }
            GridLayoutParams lp = (GridLayoutParams) params;
            float left;
            float top;
            switch (lp.columns) {
                case 1:
                    left = target.left - w;
                    top = alignAlong(lp.cellSize, target.top, target.bottom, h);
                    break;
                case 2:
                    top = target.top - h;
                    left = alignAlong(lp.cellSize, target.left, target.right, w);
                    break;
                case 3:
                    left = target.right;
                    top = alignAlong(lp.cellSize, target.top, target.bottom, h);
                    break;
                case 4:
                    top = target.bottom;
                    left = alignAlong(lp.cellSize, target.left, target.right, w);
                    break;
                default:
                    left = alignAlong(lp.cellSize, target.left, target.right, w);
                    top = alignAlong(lp.cellSize, target.top, target.bottom, h);
                    break;
            }
            left += CommonUtils8.dpToPx(lp.weight);
            top += CommonUtils8.dpToPx(lp.offset);
            child.layout((int) left, (int) top, (int) left + w, (int) top + h);
        }
    }

    private static float alignAlong(int fit, float start, float end, int size) {
        if (fit == 16) {
            return start;
        }
        if (fit == 32) {
            return end - size;
        }
        return (start + end - size) / 2.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), fullingPaint);
        if (!overlayTarget) {
            drawTarget(canvas, targetRect, fillPaint);
            for (RectF item : highlightItems) {
                drawTarget(canvas, item, fillPaint);
            }
        }
        if (pressedTarget) {
            drawTarget(canvas, targetRect, shadowPaint);
        }
        if (lockedTarget) {
            drawTarget(canvas, targetRect, borderPaint);
        }
    }

    private void drawTarget(Canvas canvas, RectF rect, Paint paint) {
        if (graphStyle == 1) {
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2.0f, paint);
        } else {
            canvas.drawRoundRect(rect, corner, corner, paint);
        }
    }
}
