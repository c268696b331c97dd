/*
 * Holds a ConstraintLayout root and two TextViews, first and second, passed in through the
 * constructor. It has no inflate or bind helper, and getRoot returns that root.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogAppWidgetGuideBinding implements ViewBinding {

	public final TextView firstText;

	public final TextView secondText;

	public final ConstraintLayout rootView;

	public DialogAppWidgetGuideBinding(ConstraintLayout rootView, TextView firstText, TextView secondText) {
		this.rootView = rootView;
		this.firstText = firstText;
		this.secondText = secondText;
	}

	public View getRoot() {
		return rootView;
	}
}
