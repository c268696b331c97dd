package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the story editor's template panel: a ConstraintLayout root with the template frame, the
 * tabs and the pager of their pages.
 */
public final class LayoutStoryEditTemplateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout flTemplateRoot;
    public final TabLayout tablayoutEdit;
    public final ViewPager2 vpEdit;

    public LayoutStoryEditTemplateBinding(ConstraintLayout root, FrameLayout flTemplateRoot, TabLayout tablayoutEdit, ViewPager2 vpEdit) {
        this.root = root;
        this.flTemplateRoot = flTemplateRoot;
        this.tablayoutEdit = tablayoutEdit;
        this.vpEdit = vpEdit;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
