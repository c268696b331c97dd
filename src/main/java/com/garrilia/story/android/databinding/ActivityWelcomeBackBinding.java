/*
 * Binds the welcome-back layout to a title TextView and an ImageView under a ConstraintLayout
 * root, through inflate or bind.
 */
package com.garrilia.story.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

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

	public static ActivityWelcomeBackBinding inflate(LayoutInflater inflater) {
		// Passes null as the parent with attachToRoot false, leaving the tree detached for the
		// caller to add.
		return bind(inflater.inflate(R.layout.activity_welcome_back, null, false));
	}

	public static ActivityWelcomeBackBinding bind(View rootView) {
		// The TextView is looked up under iv_award and the ImageView under iv_cancel. id is
		// updated before each lookup, so the thrown message names the first absent one, for
		// example iv_cancel when only the iv_award view exists.
		int id = R.id.iv_award;
		TextView titleText = ViewBindings.findChildViewById(rootView, id);
		if (titleText != null) {
			id = R.id.iv_cancel;
			ImageView imageView = ViewBindings.findChildViewById(rootView, id);
			if (imageView != null) {
				return new ActivityWelcomeBackBinding((ConstraintLayout) rootView, titleText, imageView);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}
}
