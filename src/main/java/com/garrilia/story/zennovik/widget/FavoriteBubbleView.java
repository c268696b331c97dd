/*
 * Bubble container that inflates its tip layout as a child and, behind it, paints a white rounded
 * rectangle with an angle image attached to its right edge. onMeasure sizes the rectangle to the
 * measured width minus the image width and places the image vertically centred just past it;
 * onDraw paints both. From the same sizes it also computes three anchor points: two at 80% of the
 * rectangle's width, half its height apart, and one at the right edge, mid-height.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.garrilia.story.android.R;

import renvolix.CommonUtils8;

public final class FavoriteBubbleView extends FrameLayout {
    public final Bitmap angleBitmap;
    public final Paint bgPaint;
    public final float cornerRadius;
    public final int bitmapHeight;
    public final int bitmapWidth;
    public final Paint bitmapPaint;

    public float halfHeight;
    public final RectF bgRect;
    public final RectF iconRect;
    public final PointF anchorTopPoint;
    public final PointF anchorSidePoint;
    public final PointF anchorBottomPoint;

    public FavoriteBubbleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // FrameLayout skips onDraw by default; without this the background and angle image would
        // not be painted.
        setWillNotDraw(false);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        paint.setFlags(1);
        this.bgPaint = paint;
        this.bgRect = new RectF();
        this.iconRect = new RectF();
        this.cornerRadius = CommonUtils8.toPx(8f);
        this.anchorTopPoint = new PointF();
        this.anchorSidePoint = new PointF();
        this.anchorBottomPoint = new PointF();
        this.angleBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_favorite_angle);
        Paint iconPaint = new Paint();
        iconPaint.setFlags(1);
        this.bitmapPaint = iconPaint;
        Bitmap bitmap = this.angleBitmap;
        this.bitmapWidth = bitmap.getWidth();
        this.bitmapHeight = bitmap.getHeight();
        LayoutInflater.from(context).inflate(R.layout.layout_favorite_bubble_tip, this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A ViewGroup's onDraw runs before its children draw, so the inflated tip appears on top
        // of this background.
        canvas.drawRoundRect(this.bgRect, this.cornerRadius, this.cornerRadius, this.bgPaint);
        // A null source rect draws the whole bitmap, scaled into iconRect.
        canvas.drawBitmap(this.angleBitmap, null, this.iconRect, this.bitmapPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: measured 200x60 with a 20x24 image gives bgRect 0..180 by 0..60 and iconRect
        // 180..200 by 18..42. The anchors become (144, 15), (200, 30) and (144, 45).
        float measuredWidth = ((float) getMeasuredWidth()) - ((float) this.bitmapWidth);
        float measuredHeight = (float) getMeasuredHeight();
        this.bgRect.set(0.0f, 0.0f, measuredWidth, measuredHeight);
        float height = (this.bgRect.height() - ((float) this.bitmapHeight)) / 2.0f;
        this.iconRect.set(this.bgRect.right, height, this.bgRect.right + ((float) this.bitmapWidth), height + ((float) this.bitmapHeight));
        this.halfHeight = this.bgRect.height() * 0.5f;
        float anchorTop = (this.bgRect.height() - this.halfHeight) / 2.0f;
        float anchorX = this.bgRect.right * 0.8f;
        this.anchorTopPoint.set(anchorX, anchorTop);
        this.anchorSidePoint.set((float) getMeasuredWidth(), ((float) getMeasuredHeight()) / 2.0f);
        this.anchorBottomPoint.set(anchorX, anchorTop + this.halfHeight);
    }
}
