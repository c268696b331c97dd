package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of dialog_download_template, made by DownloadTemplateBinder: the bottom area with its
 * two type buttons (ll_functions) or its row of recommended templates (ll_recommend_download).
 * getRoot returns the constraint layout given to the constructor.
 */
public final class DialogDownloadTemplateBinding implements ViewBinding {

	public final ConstraintLayout rootView;

	public final FrameLayout flBottom;

	public final LinearLayout typeButtonContainer;

	public final LinearLayout recommendContainer;

	public final RecyclerView rvRecommend;

	public final TextView tvSecondType;

	public final TextView tvFirstType;

	public DialogDownloadTemplateBinding(ConstraintLayout rootView, FrameLayout flBottom, LinearLayout typeButtonContainer,
			LinearLayout recommendContainer, RecyclerView rvRecommend, TextView tvSecondType, TextView tvFirstType) {
		this.rootView = rootView;
		this.flBottom = flBottom;
		this.typeButtonContainer = typeButtonContainer;
		this.recommendContainer = recommendContainer;
		this.rvRecommend = rvRecommend;
		this.tvSecondType = tvSecondType;
		this.tvFirstType = tvFirstType;
	}

	public View getRoot() {
		return rootView;
	}
}
