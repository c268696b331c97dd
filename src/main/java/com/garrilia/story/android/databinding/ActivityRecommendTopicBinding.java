package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of activity_recommend_topic, made by RecommendTopicBinder: the app bar with the topic's
 * header (cover, name, follow and hot counts), the back button and the list container. getRoot
 * returns the coordinator layout given to the constructor.
 */
public final class ActivityRecommendTopicBinding implements ViewBinding {

	public final CoordinatorLayout rootView;

	public final AppBarLayout appBar;

	public final FrameLayout container;

	public final ImageView backButton;

	public final ImageView backgroundView;

	public final Toolbar topBar;

	public final RelativeLayout headerView;

	public final TextView titleText;

	public final TextView subscriberCountText;

	public final TextView executeCountText;

	public ActivityRecommendTopicBinding(CoordinatorLayout rootView, AppBarLayout appBar, FrameLayout container,
			ImageView backButton, ImageView backgroundView, Toolbar topBar, RelativeLayout headerView,
			TextView titleText, TextView subscriberCountText, TextView executeCountText) {
		this.rootView = rootView;
		this.appBar = appBar;
		this.container = container;
		this.backButton = backButton;
		this.backgroundView = backgroundView;
		this.topBar = topBar;
		this.headerView = headerView;
		this.titleText = titleText;
		this.subscriberCountText = subscriberCountText;
		this.executeCountText = executeCountText;
	}

	public View getRoot() {
		return rootView;
	}
}
