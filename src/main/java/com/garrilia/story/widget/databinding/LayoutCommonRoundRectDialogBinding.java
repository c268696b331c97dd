package com.garrilia.story.widget.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_common_round_rect_dialog: title, description and the two buttons, made by
 * RoundRectDialogBinder. getRoot returns the linear layout given to the constructor.
 */
public final class LayoutCommonRoundRectDialogBinding implements ViewBinding {

	public final LinearLayout rootView;

	public final TextView negativeButton;

	public final TextView positiveButton;

	public final TextView descriptionView;

	public final TextView titleView;

	public LayoutCommonRoundRectDialogBinding(LinearLayout rootView, TextView negativeButton, TextView positiveButton,
			TextView descriptionView, TextView titleView) {
		this.rootView = rootView;
		this.negativeButton = negativeButton;
		this.positiveButton = positiveButton;
		this.descriptionView = descriptionView;
		this.titleView = titleView;
	}

	public View getRoot() {
		return rootView;
	}
}
