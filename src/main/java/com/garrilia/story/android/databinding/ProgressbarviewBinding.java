package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.squareprogress.RectRoundProgress;

/**
 * The root here is a RelativeLayout rather than a ConstraintLayout; progress is the RectRoundProgress
 * child.
 */
public final class ProgressbarviewBinding implements ViewBinding {
    public final RectRoundProgress progress;
    public final RelativeLayout rootView;

    public ProgressbarviewBinding(RelativeLayout rootView, RectRoundProgress progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
