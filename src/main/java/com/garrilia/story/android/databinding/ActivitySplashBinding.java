package com.garrilia.story.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.garrilia.story.android.R;

/**
 * The splash screen's views: the boot video with its logo, the count-down bar, the boot hint with
 * its bar, and the container of the first-run guide.
 */
public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final PlayerView playerView;
    public final ConstraintLayout splashContent;
    public final ImageView splashLogo;
    public final ConstraintLayout countdownView;
    public final ProgressBar countdownProgress;
    public final ConstraintLayout hintView;
    public final TextView countdownText;
    public final ProgressBar progressBar;
    public final FrameLayout mFlContainer;

    public ActivitySplashBinding(ConstraintLayout rootView, PlayerView playerView, ConstraintLayout splashContent, ImageView splashLogo,
            ConstraintLayout countdownView, ProgressBar countdownProgress, ConstraintLayout hintView, TextView countdownText,
            ProgressBar progressBar, FrameLayout mFlContainer) {
        this.rootView = rootView;
        this.playerView = playerView;
        this.splashContent = splashContent;
        this.splashLogo = splashLogo;
        this.countdownView = countdownView;
        this.countdownProgress = countdownProgress;
        this.hintView = hintView;
        this.countdownText = countdownText;
        this.progressBar = progressBar;
        this.mFlContainer = mFlContainer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    public static ActivitySplashBinding bind(View rootView) {
        int[] ids = {R.id.mVideoView, R.id.player_container, R.id.splash_logo, R.id.transition_view_normal, R.id.progress_horizontal,
                R.id.transition_View, R.id.tv_hint, R.id.progress_horizontal_transition, R.id.mFlContainer};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new ActivitySplashBinding((ConstraintLayout) rootView, (PlayerView) views[0], (ConstraintLayout) views[1], (ImageView) views[2],
                (ConstraintLayout) views[3], (ProgressBar) views[4], (ConstraintLayout) views[5], (TextView) views[6],
                (ProgressBar) views[7], (FrameLayout) views[8]);
    }
}
