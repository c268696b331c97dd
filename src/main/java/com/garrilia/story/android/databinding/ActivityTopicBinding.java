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
 * Holds the topic screen's app bar with its cover, name, description, counts and follow button,
 * the toolbar with its back button and text, and the container of the topic's list. getRoot
 * returns the coordinator layout passed in.
 */
public final class ActivityTopicBinding implements ViewBinding {

	public final CoordinatorLayout rootView;

	public final AppBarLayout appbarLayout;

	public final FrameLayout flContainer;

	public final ImageView ivCancel;

	public final ImageView ivCover;

	public final Toolbar toolbar;

	public final TextView toolsText;

	public final RelativeLayout topContent;

	public final TextView topicName;

	public final TextView tvDescription;

	public final TextView tvFollowCount;

	public final TextView tvHot;

	public final TextView tvSubscribe;

	public ActivityTopicBinding(CoordinatorLayout rootView, AppBarLayout appbarLayout, FrameLayout flContainer, ImageView ivCancel, ImageView ivCover, Toolbar toolbar, TextView toolsText, RelativeLayout topContent, TextView topicName, TextView tvDescription, TextView tvFollowCount, TextView tvHot, TextView tvSubscribe) {
		this.rootView = rootView;
		this.appbarLayout = appbarLayout;
		this.flContainer = flContainer;
		this.ivCancel = ivCancel;
		this.ivCover = ivCover;
		this.toolbar = toolbar;
		this.toolsText = toolsText;
		this.topContent = topContent;
		this.topicName = topicName;
		this.tvDescription = tvDescription;
		this.tvFollowCount = tvFollowCount;
		this.tvHot = tvHot;
		this.tvSubscribe = tvSubscribe;
	}

	public View getRoot() {
		return rootView;
	}
}
