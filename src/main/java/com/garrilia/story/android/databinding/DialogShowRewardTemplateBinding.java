package com.garrilia.story.android.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Binding of dialog_show_reward_template, made by RewardTemplateBinder: the card that flips between
 * its back (loading animation) and front (the template's video), the close button, the tip and the
 * two buttons. getRoot returns the constraint layout given to the constructor.
 */
public final class DialogShowRewardTemplateBinding implements ViewBinding {

	public final ConstraintLayout rootView;

	public final FrameLayout flVideoContainer;

	public final ImageView ivClose;

	public final LottieAnimationView lottieView;

	public final TextureView textureViewPlay;

	public final TextView tvTip;

	public final TextView tvTryAgain;

	public final TextView tvUse;

	public final FrameLayout viewBack;

	public final FrameLayout viewFront;

	public DialogShowRewardTemplateBinding(ConstraintLayout rootView, FrameLayout flVideoContainer, ImageView ivClose,
			LottieAnimationView lottieView, TextureView textureViewPlay, TextView tvTip, TextView tvTryAgain,
			TextView tvUse, FrameLayout viewBack, FrameLayout viewFront) {
		this.rootView = rootView;
		this.flVideoContainer = flVideoContainer;
		this.ivClose = ivClose;
		this.lottieView = lottieView;
		this.textureViewPlay = textureViewPlay;
		this.tvTip = tvTip;
		this.tvTryAgain = tvTryAgain;
		this.tvUse = tvUse;
		this.viewBack = viewBack;
		this.viewFront = viewFront;
	}

	public View getRoot() {
		return rootView;
	}
}
