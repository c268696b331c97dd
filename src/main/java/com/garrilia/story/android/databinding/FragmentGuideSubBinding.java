package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds the guide page's cover and its video view. getRoot returns the constraint layout passed
 * in.
 */
public final class FragmentGuideSubBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final View coverView;

    public final PlayerView mVideoView;

    public FragmentGuideSubBinding(ConstraintLayout rootView, View coverView, PlayerView mVideoView) {
        this.rootView = rootView;
        this.coverView = coverView;
        this.mVideoView = mVideoView;
    }

    public View getRoot() {
        return rootView;
    }
}
