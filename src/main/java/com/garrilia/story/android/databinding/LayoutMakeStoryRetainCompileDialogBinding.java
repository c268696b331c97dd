package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_make_story_retain_compile_dialog, made by RetainCompileDialogBinder: the content
 * panel and its two buttons. getRoot returns the relative layout given to the constructor.
 */
public final class LayoutMakeStoryRetainCompileDialogBinding implements ViewBinding {

	public final RelativeLayout rootView;

	public final LinearLayout contentLayout;

	public final TextView secondaryButton;

	public final TextView primaryButton;

	public LayoutMakeStoryRetainCompileDialogBinding(RelativeLayout rootView, LinearLayout contentLayout,
			TextView secondaryButton, TextView primaryButton) {
		this.rootView = rootView;
		this.contentLayout = contentLayout;
		this.secondaryButton = secondaryButton;
		this.primaryButton = primaryButton;
	}

	public View getRoot() {
		return rootView;
	}
}
