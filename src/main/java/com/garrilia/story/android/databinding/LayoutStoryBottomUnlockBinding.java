package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Exposes the root ConstraintLayout and its ViewPager; getRoot returns the root exactly as passed
 * in.
 */
public final class LayoutStoryBottomUnlockBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ViewPager viewPager;

    public LayoutStoryBottomUnlockBinding(ConstraintLayout rootView, TextView tvTitle, TextView tvTip, ViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
