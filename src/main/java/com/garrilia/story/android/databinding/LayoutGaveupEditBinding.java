package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_gaveup_edit, made by LayoutGaveupEditBinder: the close button and the four
 * reason buttons of the leave-editing dialog. getRoot returns the constraint layout given to the
 * constructor.
 */
public final class LayoutGaveupEditBinding implements ViewBinding {

	public final ConstraintLayout rootView;

	public final ImageView ivCancel;

	public final TextView tvIneffective;

	public final TextView tvMaterial;

	public final TextView tvMusic;

	public final TextView tvTemplate;

	public LayoutGaveupEditBinding(ConstraintLayout rootView, ImageView ivCancel, TextView tvIneffective,
			TextView tvMaterial, TextView tvMusic, TextView tvTemplate) {
		this.rootView = rootView;
		this.ivCancel = ivCancel;
		this.tvIneffective = tvIneffective;
		this.tvMaterial = tvMaterial;
		this.tvMusic = tvMusic;
		this.tvTemplate = tvTemplate;
	}

	public View getRoot() {
		return rootView;
	}
}
