/*
 * Holds a guide layout's root and its Lottie animation view, both passed in through the
 * constructor and kept final. getRoot returns the stored ConstraintLayout, which is typed as a
 * View for the ViewBinding contract.
 */
package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class ViewForYouGuideBinding implements ViewBinding {
    /**
     * Lottie view that plays the guide animation, fixed at construction.
     */
    public final LottieAnimationView guideAnimation;
    public final ConstraintLayout root;

    public ViewForYouGuideBinding(ConstraintLayout rootView, LottieAnimationView guideAnimation) {
        this.root = rootView;
        this.guideAnimation = guideAnimation;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
