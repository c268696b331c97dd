/*
 * Full-size loading overlay that inflates a circular progress bar into itself and shows or hides
 * as a whole. It is clickable, so touches that reach it are consumed instead of passing to views
 * beneath. It hides itself on detach, so after reattaching it stays gone until show is called.
 */
package com.garrilia.story.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.garrilia.story.android.R;

import renvolix.ErrorReporter;

/**
 * 加载圈样式
 *
 */
public final class CircleProgressBar extends FrameLayout {

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.layout_loading_circle_progressbar, this, false);
        this.addView(rootView);

        if (rootView == null){
            ErrorReporter.fail("rootView");
            throw null;
        } else {
            ProgressBar progressBar = (ProgressBar)rootView;
        }

        this.setClickable(true);
    }

    public final void show() {
        // Any tag set on the view is cleared each time it is shown.
        this.setTag((Object)null);
        this.setVisibility(View.VISIBLE);
    }

    public final void hide() {
        this.setVisibility(View.GONE);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.hide();
    }
}
