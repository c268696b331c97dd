/*
 * Draws a crop frame: a rectangle with the given width-to-height ratio, inset by horizontalPadding
 * on both sides and centred vertically. The area around the frame is dimmed, the frame gets a
 * white stroked border, and a mask image, when loaded, is drawn half transparent inside it.
 * setRatio and setHorizontalPadding only store values that onDraw reads on the next pass, and
 * neither calls invalidate. updateMaskShape decodes the mask on a new background thread and
 * publishes it through the volatile maskBitmap before requesting a redraw.
 */
package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.garrilia.story.base.common.AppConfig;

import renvolix.LogHelper;
import renvolix.StringFormatUtils;
import renvolix.TextHelper;

public final class CropBorderView extends View {
    public static final boolean debug = AppConfig.DEBUG;
    public int horizontalPadding;
    public final int borderColor = Color.parseColor("#FFFFFF");
    public float borderWidth = 1.5f;
    public volatile Bitmap maskBitmap;
    public int maskHeight = 1;
    public int maskWidth = 1;
    public final Paint paint;
    public float ratio = 1.0f;
    public final RectF rectF = new RectF();
    public final Rect srcRect = new Rect();

    public CropBorderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Converts 1.5 dp to pixels for this display, e.g. 4.5 px at a density of 3, replacing the
        // 1.5 field default.
        this.borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.5f, getResources().getDisplayMetrics());
        Paint borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        this.paint = borderPaint;
    }

    public final void setHorizontalPadding(int horizontalPadding) {
        this.horizontalPadding = horizontalPadding;
    }

    public final void updateMaskShape(String path) {
        if (debug) {
            LogHelper.logJoined("updateMaskShape path:", path, "crop_border");
        }
        // A null path is ignored and keeps any mask already shown. Each non-null call starts its
        // own thread, so when calls overlap, the last decode to finish is the one drawn.
        if (path != null) {
            new Thread(() -> {
                try {
                    // decodeFile returns null for a file it cannot decode. getWidth then throws,
                    // and the exception is only printed, leaving maskBitmap as it was. The sizes
                    // are set before the bitmap, so a draw that sees the bitmap sees its sizes.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    maskWidth = bitmap.getWidth();
                    maskHeight = bitmap.getHeight();
                    maskBitmap = bitmap;
                    // postInvalidate is used because this runs off the UI thread.
                    postInvalidate();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int widthRect = getWidth() - (this.horizontalPadding * 2);
        // Example: width 1080, padding 40 and ratio 0.5 give widthRect 1000 and heightRect 2000.
        int heightRect = (int) (((float) widthRect) / this.ratio);
        if (debug) {
            Log.d("crop_border", "view mHorizontalPadding:" + this.horizontalPadding);
            Log.d("crop_border", "view width:" + getWidth());
            Log.d("crop_border", StringFormatUtils.logAndConcatInt(getHeight(), "view height:", widthRect, "crop_border", "widthRect:"));
            Log.d("crop_border", "heightRect:" + heightRect);
        }
        float stroke = this.borderWidth;
        // When the frame would be taller than the view, its height becomes the view height minus
        // two strokes, which changes the ratio. With view height 1600 and stroke 4.5 it becomes
        // 1591, giving cropRatio 1000/1591, about 0.63.
        if (heightRect > getHeight()) {
            heightRect = (int) (((float) getHeight()) - (stroke * 2.0f));
        }
        float widthValue = (float) widthRect;
        float heightValue = (float) heightRect;
        float cropRatio = widthValue / heightValue;
        if (debug) {
            Log.d("crop_border", "after heightRect:" + heightRect);
            Log.d("crop_border", "widthRect/heightRect:" + cropRatio);
        }
        float left = (float) this.horizontalPadding;
        float right = ((float) getWidth()) - left;
        // Integer division centres the frame, e.g. (1600 - 1591) / 2 = 4.
        float top = (float) ((getHeight() - heightRect) / 2);
        float bottom = top + heightValue;
        this.paint.setAlpha(255);
        this.paint.setColor(Color.parseColor("#99000000"));
        this.paint.setStyle(Paint.Style.FILL);
        // Four dim strips cover the full-height left and right margins and, between them, the
        // parts above and below the frame.
        canvas.drawRect(0.0f, 0.0f, left, (float) getHeight(), this.paint);
        canvas.drawRect(right, 0.0f, (float) getWidth(), (float) getHeight(), this.paint);
        canvas.drawRect(left, 0.0f, right, top, this.paint);
        canvas.drawRect(left, bottom, right, (float) getHeight(), this.paint);
        this.paint.setColor(this.borderColor);
        this.paint.setStrokeWidth(stroke);
        this.paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(left, top, right, bottom, this.paint);
        if (this.maskBitmap != null) {
            this.rectF.left = left;
            this.rectF.right = right;
            this.rectF.top = top;
            this.rectF.bottom = bottom;
            // Set after the border colour, so the mask alone is drawn at half opacity.
            this.paint.setAlpha(128);
            float maskWidthValue = 1.0f * ((float) this.maskWidth);
            float maskHeightValue = (float) this.maskHeight;
            float maskRatio = maskWidthValue / maskHeightValue;
            // Ratios within 0.01 use the whole bitmap. Otherwise the source is a centred square:
            // side maskHeight when the mask is wider, e.g. 1200x800 gives columns 200 to 1000, or
            // side maskWidth when it is taller. That square is then stretched into the frame.
            if (((double) Math.abs(maskRatio - cropRatio)) < 0.01d) {
                this.srcRect.left = 0;
                this.srcRect.right = this.maskWidth;
                this.srcRect.top = 0;
                this.srcRect.bottom = this.maskHeight;
            } else if (maskRatio > cropRatio) {
                this.srcRect.left = (this.maskWidth - this.maskHeight) / 2;
                this.srcRect.right = this.srcRect.left + this.maskHeight;
                this.srcRect.top = 0;
                this.srcRect.bottom = this.maskHeight;
            } else if (maskRatio < cropRatio) {
                this.srcRect.left = 0;
                this.srcRect.right = this.maskWidth;
                this.srcRect.top = (this.maskHeight - this.maskWidth) / 2;
                this.srcRect.bottom = this.srcRect.top + this.maskWidth;
            }
            Bitmap bitmap = this.maskBitmap;

            canvas.drawBitmap(bitmap, this.srcRect, this.rectF, this.paint);
            if (debug) {
                Log.d("crop_border", "maskRatio: " + maskRatio + ", cropRatio: " + cropRatio);
                Log.d("crop_border", "mSrcRect: " + this.srcRect + ", mDstRect: " + this.rectF);
            }
        }
    }

    public final void setRatio(float ratio) {
        this.ratio = ratio;
        if (debug) {
            TextHelper.logFloat(ratio, "setRatio ratio:", "crop_border");
        }
    }
}
