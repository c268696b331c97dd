package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrilia.story.widget.ExceptionLayout;

/**
 * Binds activity_all_category: the state view, the back button, the divider, and the category tabs
 * over their pager. renvolix.AllCategoryBinder looks the views up.
 */
public final class ActivityAllCategoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ExceptionLayout stateLayout;
    public final ImageView backView;
    public final View line;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ActivityAllCategoryBinding(ConstraintLayout rootView, ExceptionLayout stateLayout, ImageView backView, View line,
            TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.stateLayout = stateLayout;
        this.backView = backView;
        this.line = line;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
