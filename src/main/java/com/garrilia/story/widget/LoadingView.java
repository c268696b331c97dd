package com.garrilia.story.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import renvolix.CoroutineContextOwner;
import renvolix.CoroutineLauncher;
import renvolix.ResultProvider;
import renvolix.ScopeHolder;
import renvolix.StoryCoroutine;
import kotlinx.coroutines.Job;

/**
 * Draws a horizontally centred bar while a coroutine job runs. It starts on window attach and
 * stops and hides on detach.
 */
public final class LoadingView extends View {

    public static final int DEFAULT_STATE = 0;

    public final long durationMs = 500L;

    public final long stepMs = 10L;

    public int segmentCount;

    public int barWidth;

    public Job animationJob;

    public  final ScopeHolder mainScope = new ScopeHolder(new ResultProvider(9));

    public  final ScopeHolder paint = new ScopeHolder(new ResultProvider(10));

    private final kotlinx.coroutines.CoroutineScope getMainScope() {
        return (kotlinx.coroutines.CoroutineScope)mainScope.getValue();
    }

    private final Paint getPaint() {
        Object value = paint.getValue();
        return (Paint)value;
    }

    public LoadingView( Context context,  AttributeSet attr) {
        super(context, attr, 0);
    }

    /**
     * Idempotent: a new job is launched only when there is none or the previous one has finished.
     * Visibility is forced to VISIBLE first.
     */
    public final synchronized void start() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility( View.VISIBLE);
        }

        Job job = animationJob;
        if (job == null || !job.isActive()) {
            animationJob = CoroutineLauncher.launch(this.getMainScope(), null, new StoryCoroutine(this, null, 9), 3);
        }

    }

    /**
     * Cancels and drops a running job. Resetting barWidth to 0 makes onDraw draw nothing, but only
     * when the view was not already GONE.
     */
    public final synchronized void stop() {
        Job job = animationJob;
        if (job != null && job.isActive()) {
            Job animationJob = this.animationJob;
            if (animationJob != null) {
                animationJob.cancel(null);
            }

            this.animationJob = null;
        }

        if (this.getVisibility() != View.GONE) {
            barWidth = 0;
            setVisibility( View.GONE);
        }

    }

    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    public final void onDraw( Canvas canvas) {
        super.onDraw(canvas);
        if (barWidth != 0) {
            // Bar is centered horizontally and spans the full height.
            float left = (float)((canvas.getWidth() - barWidth) / 2);
            float top = 0.0F;
            float right = (float)canvas.getWidth() - (float)(canvas.getWidth() - barWidth) / 2.0F;
            int height = canvas.getHeight();
            Paint barPaint = this.getPaint();
            canvas.drawRect( left, top, right, (float)height, barPaint);
        }

    }

    public final void onMeasure( int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width divided by 500/10 = 50 steps, with integer division. For example, 300 px gives 6,
        // and anything under 50 px gives 0.
        segmentCount = (int)(this.getMeasuredWidth() / (durationMs / stepMs));
    }
}
