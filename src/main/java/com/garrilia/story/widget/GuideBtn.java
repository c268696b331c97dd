/*
 * Draws a white rounded pill with bold black text centred on it and an optional bitmap at its left
 * edge. onMeasure sizes the pill from mode and the measured width, and onDraw paints it. setText
 * and setBitmap only store the value and request a redraw.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import renvolix.CommonUtils8;

public final class GuideBtn extends View {
    public final Paint bgPaint;
    public final Paint textPaint;
    public final float radius = CommonUtils8.dpToPx(27f);
    public String text = "";
    public Bitmap bitmap;
    public final float padding = CommonUtils8.dpToPx(8f);
    public float ratio;
    public final RectF bgRect = new RectF();
    public final Rect textBounds = new Rect();
    public final RectF bitmapRect = new RectF();
    /*
     * 0 = a third of the width
     * 1 = two thirds of the width
     * other = the full width
     * */
    public int mode;


    public final void setText(String text) {
        this.text = text;
        invalidate();
    }

    public final void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }


    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(bgRect, radius, radius, bgPaint);
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        // Subtracting the text bounds' exact centre from the pill's centre places the glyphs'
        // visual centre, not the baseline, at the middle of the pill.
        canvas.drawText(text, bgRect.centerX() - textBounds.exactCenterX(),
                bgRect.centerY() - textBounds.exactCenterY(), textPaint);
        if (bitmap != null) {
            // The bitmap keeps its aspect ratio at the pill height minus padding on both sides. A
            // 60 px pill with 8 px padding gives a height of 44 px, so a 100 × 50 bitmap becomes
            // 88 px wide.
            float bitmapHeight = bgRect.height() - 2 * padding;
            bitmapRect.set(bgRect.left + padding, bgRect.top + padding,
                    bgRect.left + padding + bitmapHeight * bitmap.getWidth() / bitmap.getHeight(),
                    bgRect.bottom - padding);
            canvas.drawBitmap(bitmap, null, bitmapRect, textPaint);
        }
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float optimistWidth = getMeasuredWidth() / 3f;

        // ratio is a third of the measured width divided by CommonUtils8.getRealScreenWidth(),
        // taken before mode is applied.
        ratio = optimistWidth / CommonUtils8.getRealScreenWidth();

        bgRect.set(0f, 0f, optimistWidth, getMeasuredHeight());

        float textWidth = 0;
        // Example: a measured width of 900 gives a pill 300 wide in mode 0, 600 in mode 1 and 900
        // otherwise. The height always fills the view.
        switch (mode) {
            case 0: {
                textWidth = (getMeasuredWidth() / 3f);
                break;
            }
            case 1: {
                textWidth = (getMeasuredWidth() * 2 / 3f);
                break;
            }
            default: {
                textWidth = getMeasuredWidth();
            }
        }

        bgRect.set(0f, 0f, textWidth, getMeasuredHeight());
    }

    public GuideBtn(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        bgPaint = new Paint();
        bgPaint.setColor(0xFFFFFFFF);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint();
        textPaint.setColor(0xFF000000);
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(CommonUtils8.dpToSp(16f));
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }
}
