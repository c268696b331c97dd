/*
 * Wraps a ConstraintLayout root with its StoryCuttingMenuView and FrameLayout container. Callers
 * construct it directly with views they have already found, since no inflate or bind factory
 * exists here, and getRoot hands back the root.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltatix.myvideo.view.StoryCuttingMenuView;

public final class ActivityStoryCuttingBinding implements ViewBinding {

	public final StoryCuttingMenuView menuView;

	public final FrameLayout container;

	public final ConstraintLayout rootView;

	public ActivityStoryCuttingBinding(ConstraintLayout rootView, StoryCuttingMenuView menuView, FrameLayout container) {
		this.rootView = rootView;
		this.menuView = menuView;
		this.container = container;
	}

	public View getRoot() {
		return rootView;
	}
}
