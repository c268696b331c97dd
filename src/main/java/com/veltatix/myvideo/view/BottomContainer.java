/*
 * Hosts one pop-up child view: showView plays the enter animation, makes the container visible and
 * adds the view, while clearView plays the exit animation, hides the container and removes every
 * child. Touches on the container go to a dispatcher built with this host.
 */
package com.veltatix.myvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilia.story.android.R;

import renvolix.BottomSheetHost;
import renvolix.TouchDispatcher;

public class BottomContainer extends FrameLayout implements BottomSheetHost {
    public static final int VISIBLE_STATE = 0;

    public View showView;


    public BottomContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        setOnTouchListener(new TouchDispatcher(this, 1));
    }


    public final void clearView() {
        setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.view_exit_250));
        setVisibility(View.INVISIBLE);
        // Clearing both the children and the field keeps getShowView in step with what is
        // displayed.
        removeAllViews();
        showView = null;
    }

    public View getShowView() {
        return showView;
    }

    public final void showView(View v) {

        setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.view_enter_250));
        setVisibility(View.VISIBLE);
        showView = v;
        // Earlier children are not removed here, so showing a second view without clearView first
        // leaves both attached.
        addView(showView);
    }
}
