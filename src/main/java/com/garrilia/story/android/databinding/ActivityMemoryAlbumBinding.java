/*
 * Holds a ConstraintLayout root and a FrameLayout container. It is built only through its public
 * constructor, since no inflate or bind helper exists here, and getRoot returns the stored root.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class ActivityMemoryAlbumBinding implements ViewBinding {

	public final FrameLayout container;

	public final ConstraintLayout rootView;

	public ActivityMemoryAlbumBinding(ConstraintLayout rootView, FrameLayout container, ImageView anm, ViewPager viewPager, TextView title) {
		this.rootView = rootView;
		this.container = container;
	}

	public View getRoot() {
		return rootView;
	}
}
