package com.veltatix.myvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

/**
 * The frame that the editor's timeline strip lays over its selected clip. While it is editable its
 * two ends are drawn as the handles that trim the clip.
 */
public class TimelineSpan extends View {
    private final Paint paint = new Paint();
    private final int handleWidth;
    private boolean editable = true;

    public TimelineSpan(Context context) {
        super(context);
        handleWidth = (int) (getResources().getDisplayMetrics().density * 12);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(handleWidth / 4f);
        setVisibility(GONE);
    }

    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        invalidate();
    }

    /** Puts the frame over the pixels from left to left + width of its parent. */
    public void setRange(int left, int width) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        params.leftMargin = left;
        params.width = width;
        setLayoutParams(params);
    }

    /** Takes the frame off any clip: it covers nothing and hides. */
    public void reset() {
        setRange(0, 0);
        setVisible(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(0, 0, width, height, paint);
        if (editable) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0, 0, Math.min(handleWidth, width), height, paint);
            canvas.drawRect(Math.max(0, width - handleWidth), 0, width, height, paint);
        }
    }
}
