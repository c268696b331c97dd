/*
 * Holds the views of an ad loading layout: a ConstraintLayout root, a CircleProgressBar and a
 * LifecycleLottieView. The caller passes all three to the constructor, which keeps them in final
 * fields.
 */
package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.CircleProgressBar;
import com.garrilia.story.widget.LifecycleLottieView;

public final class LayoutAdLoadingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CircleProgressBar progressBar;
    public final LifecycleLottieView lottieView;

    public LayoutAdLoadingBinding(ConstraintLayout root, CircleProgressBar progressBar, LifecycleLottieView lottieView) {
        this.root = root;
        this.progressBar = progressBar;
        this.lottieView = lottieView;
    }

    /**
     * Returns the ConstraintLayout root given to the constructor, not one of its child views.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
