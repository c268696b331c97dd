package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.squareprogress.SquareProgressBar;

/**
 * The export screen's views: the ad frame, the back button, the progress around the cover and its
 * percent text.
 */
public final class ActivityCompileBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final FrameLayout adContainer;

  public final ImageView mIvBack;

  public final SquareProgressBar mProgressView;

  public final TextView mTvProgress;

  public ActivityCompileBinding(ConstraintLayout rootView, FrameLayout adContainer,
      FrameLayout mFlCoverContainer, ImageView mIvBack, SquareProgressBar mProgressView,
      TextView mTvProgress) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.mIvBack = mIvBack;
    this.mProgressView = mProgressView;
    this.mTvProgress = mTvProgress;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
