package com.garrilia.story.widget.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_stop_compile_dialog: the title and the two buttons, made by StopCompileBinder.
 * getRoot returns the linear layout given to the constructor.
 */
public final class LayoutStopCompileDialogBinding implements ViewBinding {

	public final LinearLayout rootView;

	public final TextView negativeButton;

	public final TextView positiveButton;

	public final TextView titleView;

	public LayoutStopCompileDialogBinding(LinearLayout rootView, TextView negativeButton, TextView positiveButton,
			TextView titleView) {
		this.rootView = rootView;
		this.negativeButton = negativeButton;
		this.positiveButton = positiveButton;
		this.titleView = titleView;
	}

	public View getRoot() {
		return rootView;
	}
}
