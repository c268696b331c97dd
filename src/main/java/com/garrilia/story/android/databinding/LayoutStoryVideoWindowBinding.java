package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.meicam.sdk.NvsLiveWindow;
import com.garrilia.story.widget.DrawRect;
import com.garrilia.story.widget.StoryTouchView;
import com.garrilia.story.widget.TextDrawRect;
import com.garrilia.story.zennovik.widget.PicInPicLayerView;
import com.garrilia.story.zennovik.widget.StoryProgressBar;

/**
 * Holds the story video window layout: a RelativeLayout root with the live window and its layers,
 * the watermark, the play state button and the bottom bar with the progress and the durations.
 */
public final class LayoutStoryVideoWindowBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final DrawRect drawRect;
    public final FrameLayout flWatermark;
    public final ImageView ivVideoState;
    public final NvsLiveWindow liveWindow;
    public final PicInPicLayerView picLayer;
    public final RelativeLayout rlWindowBottom;
    public final RelativeLayout rlWindowRoot;
    public final StoryProgressBar seekBar1;
    public final TextDrawRect textDrawRect;
    public final StoryTouchView touchView;
    public final TextView tvCurrentDuration;
    public final TextView tvDuration;
    public final LottieAnimationView waterMarkRect;

    public LayoutStoryVideoWindowBinding(RelativeLayout rootView, DrawRect drawRect, FrameLayout flWatermark, ImageView ivVideoState, NvsLiveWindow liveWindow, PicInPicLayerView picLayer, RelativeLayout rlWindowBottom, RelativeLayout rlWindowRoot, StoryProgressBar seekBar1, TextDrawRect textDrawRect, StoryTouchView touchView, TextView tvCurrentDuration, TextView tvDuration, LottieAnimationView waterMarkRect) {
        this.rootView = rootView;
        this.drawRect = drawRect;
        this.flWatermark = flWatermark;
        this.ivVideoState = ivVideoState;
        this.liveWindow = liveWindow;
        this.picLayer = picLayer;
        this.rlWindowBottom = rlWindowBottom;
        this.rlWindowRoot = rlWindowRoot;
        this.seekBar1 = seekBar1;
        this.textDrawRect = textDrawRect;
        this.touchView = touchView;
        this.tvCurrentDuration = tvCurrentDuration;
        this.tvDuration = tvDuration;
        this.waterMarkRect = waterMarkRect;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
