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
 * Holds the anchor topic screen's app bar, its cover and title, the toolbar with its back button
 * and text, and the container of the topic list. getRoot returns the coordinator layout passed in.
 */
public final class ActivityAnchorTopicBinding implements ViewBinding {

	public final CoordinatorLayout rootView;

	public final AppBarLayout appBarLayout;

	public final FrameLayout flContainer;

	public final ImageView ivBack;

	public final ImageView ivTopicBg;

	public final Toolbar titleBar;

	public final TextView toolsText;

	public final RelativeLayout topContent;

	public final TextView tvTitle;

	public ActivityAnchorTopicBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, FrameLayout flContainer, ImageView ivBack, ImageView ivTopicBg, Toolbar titleBar, TextView toolsText, RelativeLayout topContent, TextView tvTitle) {
		this.rootView = rootView;
		this.appBarLayout = appBarLayout;
		this.flContainer = flContainer;
		this.ivBack = ivBack;
		this.ivTopicBg = ivTopicBg;
		this.titleBar = titleBar;
		this.toolsText = toolsText;
		this.topContent = topContent;
		this.tvTitle = tvTitle;
	}

	public View getRoot() {
		return rootView;
	}
}
