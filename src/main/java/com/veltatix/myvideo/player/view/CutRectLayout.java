package com.veltatix.myvideo.player.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The cut preview's frame layer (CutVideoFragment): over the live window, a frame (rectView) as large as the
 * video shows the part that the cut keeps; its transform listener hears the cut moved on it.
 */
public class CutRectLayout extends FrameLayout {

    /** Hears the cut moved or turned over the frame. */
    public interface OnTransformListener {
    }

    public final RectView rectView;
    public OnTransformListener transformListener;

    public CutRectLayout(Context context) {
        super(context);
        rectView = new RectView(context);
        addView(rectView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setOnTransformListener(OnTransformListener listener) {
        transformListener = listener;
    }

    /** The frame: a white outline, centred, of the size it is given (the shown video's). */
    public static class RectView extends View {
        private final Paint paint = new Paint();

        public RectView(Context context) {
            super(context);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(4f);
        }

        public void setSize(int width, int height) {
            LayoutParams params = new LayoutParams(width, height, Gravity.CENTER);
            setLayoutParams(params);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawRect(2f, 2f, getWidth() - 2f, getHeight() - 2f, paint);
        }
    }
}
