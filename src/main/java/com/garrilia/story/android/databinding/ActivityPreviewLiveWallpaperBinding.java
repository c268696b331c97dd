package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds the preview player view, the apply button and the back button. getRoot returns the
 * constraint layout passed in.
 */
public final class ActivityPreviewLiveWallpaperBinding implements ViewBinding {

	public final PlayerView playerView;

	public final TextView applyButton;

	public final ImageView backButton;

	public final ConstraintLayout rootView;

	public ActivityPreviewLiveWallpaperBinding(ConstraintLayout rootView, PlayerView playerView, TextView applyButton, ImageView backButton) {
		this.rootView = rootView;
		this.playerView = playerView;
		this.applyButton = applyButton;
		this.backButton = backButton;
	}

	public View getRoot() {
		return rootView;
	}
}
