package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the title text and image view. getRoot returns the constraint layout passed in.
 */
public final class ActivityWelcomeBackBinding implements ViewBinding {

	public final TextView titleText;

	public final ImageView imageView;

	public final ConstraintLayout rootView;

	public ActivityWelcomeBackBinding(ConstraintLayout rootView, TextView titleText, ImageView imageView) {
		this.rootView = rootView;
		this.titleText = titleText;
		this.imageView = imageView;
	}

	public View getRoot() {
		return rootView;
	}
}
