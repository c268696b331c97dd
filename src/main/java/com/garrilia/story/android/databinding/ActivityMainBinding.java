/*
 * Binds the main activity layout, holding its tab strip and non-scrolling pager beside a
 * ConstraintLayout root.
 */
package com.garrilia.story.android.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.garrilia.story.android.R;
import com.garrilia.story.widget.NoScrollViewPager;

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

	public static ActivityMainBinding inflate(LayoutInflater inflater) {
		// Inflated without a parent, so the caller must attach the returned root itself.
		return bind(inflater.inflate(R.layout.activity_main, null, false));
	}

	public static ActivityMainBinding bind(View rootView) {
		// id always names the view being looked up, so the exception reports the first one
		// missing. The root must be a ConstraintLayout or the cast throws.
		int id = R.id.tab_layout;
		TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
		if (tabLayout != null) {
			id = R.id.view_pager;
			NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
			if (viewPager != null) {
				return new ActivityMainBinding((ConstraintLayout) rootView, tabLayout, viewPager);
			}
		}
		// For example, a layout that has tab_layout but lacks view_pager gets past the first
		// check, and the message names view_pager.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
