package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the music export screen's rotating record, home button, play button, share app list, progress bar,
 * the two time labels and the "set as" label. getRoot returns the constraint layout passed in.
 */
public final class ActivityExportMusicBinding implements ViewBinding {

	public final ConstraintLayout rootView;

	public final ImageView rotatingView;

	public final ImageView btnHome;

	public final ImageView ivPlay;

	public final RecyclerView rvSharePlatform;

	public final SeekBar seekBar;

	public final TextView tvCurrentTime;

	public final TextView tvTotalTime;

	public final TextView tvSetAs;

	public ActivityExportMusicBinding(ConstraintLayout rootView, ImageView rotatingView, ImageView btnHome, ImageView ivPlay, RecyclerView rvSharePlatform, SeekBar seekBar, TextView tvCurrentTime, TextView tvTotalTime, TextView tvSetAs) {
		this.rootView = rootView;
		this.rotatingView = rotatingView;
		this.btnHome = btnHome;
		this.ivPlay = ivPlay;
		this.rvSharePlatform = rvSharePlatform;
		this.seekBar = seekBar;
		this.tvCurrentTime = tvCurrentTime;
		this.tvTotalTime = tvTotalTime;
		this.tvSetAs = tvSetAs;
	}

	public View getRoot() {
		return rootView;
	}
}
