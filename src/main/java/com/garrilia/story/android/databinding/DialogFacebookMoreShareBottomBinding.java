/*
 * Keeps a ConstraintLayout root together with two TextViews supplied to its constructor, exposed
 * as firstText and secondText. No factory method exists here, and getRoot returns the root.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogFacebookMoreShareBottomBinding implements ViewBinding {

	public final TextView firstText;

	public final TextView secondText;

	public final ConstraintLayout rootView;

	public DialogFacebookMoreShareBottomBinding(ConstraintLayout rootView, TextView firstText, TextView secondText) {
		this.rootView = rootView;
		this.firstText = firstText;
		this.secondText = secondText;
	}

	public View getRoot() {
		return rootView;
	}
}
