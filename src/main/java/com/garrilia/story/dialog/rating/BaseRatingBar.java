package com.garrilia.story.dialog.rating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The rating dialogs' star bar: five stars, the first rating of them filled. A touch picks the
 * star under the finger (at least one) and tells the listener, with fromUser set.
 */
public class BaseRatingBar extends View {

    /**
     * Told when the user picks a rating.
     */
    public interface a {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    public static final int NUM_STARS = 5;

    public final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path starPath = new Path();
    public float rating;
    public a listener;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        filledPaint.setColor(Color.rgb(255, 193, 7));
        emptyPaint.setColor(Color.rgb(189, 189, 189));
        setClickable(true);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(NUM_STARS, rating));
        invalidate();
    }

    public void setOnRatingChangeListener(a listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * NUM_STARS, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() / (float) NUM_STARS, getHeight());
        for (int i = 0; i < NUM_STARS; i++) {
            float cx = size * i + size / 2f;
            float cy = getHeight() / 2f;
            starPath.reset();
            // Ten points, alternating the outer and inner radius, from the top point clockwise.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = (p % 2 == 0 ? 0.45f : 0.2f) * size;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    starPath.moveTo(x, y);
                } else {
                    starPath.lineTo(x, y);
                }
            }
            starPath.close();
            canvas.drawPath(starPath, i < rating ? filledPaint : emptyPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float size = Math.min(getWidth() / (float) NUM_STARS, getHeight());
            int picked = size <= 0 ? 1 : (int) (event.getX() / size) + 1;
            picked = Math.max(1, Math.min(NUM_STARS, picked));
            if (picked != rating) {
                setRating(picked);
                if (listener != null) {
                    listener.onRatingChange(this, picked, true);
                }
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
