package com.garrilia.story.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;

import renvolix.ScreenUtils;

import java.util.Random;

public class DotsLoadingView extends View {

    private float baseline;
    private int barCount;
    private float barWidth;
    private float barGap;
    private int frameDelayMs;
    private Paint paint;
    public boolean running = false;
    private final Random random = new Random();

    private final Bar firstBar = new Bar();
    private final Bar secondBar = new Bar();
    private final Bar thirdBar = new Bar();
    private final Bar fourthBar = new Bar();
    // Message 0 redraws and schedules the next step, message 1 advances the bar heights
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    invalidate();
                    handler.sendEmptyMessageDelayed(1, frameDelayMs);
                    break;
                case 1:
                    tick();
                    break;
                default:
                    break;
            }
        }
    };
    private float phase = 0F;

    public DotsLoadingView(final Context context) {
        super(context);
        init();
    }

    private float drawBar(Canvas canvas, Bar bar, float left) {
        canvas.drawRect(left, baseline - bar.getHeight(), left + barWidth, baseline, paint);
        return left + (barGap + barWidth);
    }

    private void updateBarHeight(Bar bar, double phase) {
        float height = (float) Math.abs(Math.sin(phase));
        bar.setHeight((baseline - getPaddingTop()) * height);
    }

    private void init() {
        int color = androidx.core.content.ContextCompat.getColor(this.getContext(), R.color.common_color_white);
        barCount = 4;
        barWidth = ScreenUtils.dpToPx(2.5F);
        frameDelayMs = 40;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    private void tick() {
        updateBarHeight(firstBar, phase + 0F);
        updateBarHeight(secondBar, phase + 1F);
        updateBarHeight(thirdBar, phase + 2F);
        updateBarHeight(fourthBar, phase + 3F);
        if (running) {
            handler.sendEmptyMessage(0);
            phase = (float) (phase + 0.1);
        }
    }

    public void start() {
        if (!running) {
            handler.sendEmptyMessage(1);
            running = true;
        }
    }

    public void stop() {
        running = false;
        this.invalidate();
    }

    public void release() {
        running = false;
        if (this.handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) {
            return;
        }
        float left = getPaddingLeft() + 0F;
        left = drawBar(canvas, firstBar, left);
        left = drawBar(canvas, secondBar, left);
        left = drawBar(canvas, thirdBar, left);
        drawBar(canvas, fourthBar, left);
    }

    @Override
    protected void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        baseline = getHeight() - getPaddingBottom();
        firstBar.setHeight((float) ((random.nextInt(10) + 1) * 0.1 * (getHeight() - getPaddingBottom() - getPaddingTop())));
        secondBar.setHeight((float) ((random.nextInt(10) + 1) * 0.1 * (getHeight() - getPaddingBottom() - getPaddingTop())));
        thirdBar.setHeight((float) ((random.nextInt(10) + 1) * 0.1 * (getHeight() - getPaddingBottom() - getPaddingTop())));
        fourthBar.setHeight((float) ((random.nextInt(10) + 1) * 0.1 * (getHeight() - getPaddingBottom() - getPaddingTop())));
        final float totalWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        barGap = (totalWidth - (barWidth * barCount)) / (barCount - 1);
    }

    public static class Bar {
        private float height;

        public float getHeight() {
            return height;
        }

        public void setHeight(final float height) {
            this.height = height;
        }
    }
}
