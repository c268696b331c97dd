package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.garrilia.story.widget.NoScrollViewPager;

/**
 * Holds the tab layout and pager. getRoot returns the constraint layout given to the constructor.
 */
public final class ActivityMainBinding implements ViewBinding {

	public final TabLayout tabLayout;

	public final NoScrollViewPager viewPager;

	public final ConstraintLayout rootView;

	public ActivityMainBinding(ConstraintLayout rootView, TabLayout tabLayout, NoScrollViewPager viewPager) {
		this.rootView = rootView;
		this.tabLayout = tabLayout;
		this.viewPager = viewPager;
	}

	public View getRoot() {
		return rootView;
	}
}
