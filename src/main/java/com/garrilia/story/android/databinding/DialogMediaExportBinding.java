package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.squareprogress.SquareProgressBar;

/**
 * The story export screen: the cover with its progress, the percent and wait hint texts, and the ad
 * container under them; getRoot returns the ConstraintLayout passed first.
 */
public final class DialogMediaExportBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout flAdContainer;
    public final FrameLayout mFlCoverContainer;
    public final SquareProgressBar mProgressView;
    public final TextView mTvProgress;
    public final TextView tvWaitHint;

    public DialogMediaExportBinding(ConstraintLayout rootView, FrameLayout flAdContainer, FrameLayout mFlCoverContainer, SquareProgressBar mProgressView, TextView mTvProgress, TextView tvWaitHint) {
        this.rootView = rootView;
        this.flAdContainer = flAdContainer;
        this.mFlCoverContainer = mFlCoverContainer;
        this.mProgressView = mProgressView;
        this.mTvProgress = mTvProgress;
        this.tvWaitHint = tvWaitHint;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
