package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrilia.story.widget.ExceptionLayout;

/**
 * Holds the online music page: a ConstraintLayout root with the category tabs, the indicator text,
 * the pager of category lists and the loading/error state over them.
 */
public final class FragmentMusicNetBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ExceptionLayout stateLayout;
    public final TabLayout tabLayout;
    public final TextView tvIndicator;
    public final ViewPager2 viewPager;

    public FragmentMusicNetBinding(ConstraintLayout rootView, ExceptionLayout stateLayout, TabLayout tabLayout, TextView tvIndicator, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.stateLayout = stateLayout;
        this.tabLayout = tabLayout;
        this.tvIndicator = tvIndicator;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    // The generated bind: its binder looks up each required child view.
    public static FragmentMusicNetBinding bind(View rootView) {
        return (FragmentMusicNetBinding) renvolix.MusicNetBinder.INSTANCE.invoke(rootView);
    }
}
