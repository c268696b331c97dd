package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.meicam.sdk.NvsLiveWindow;
import com.garrilia.story.widget.StoryTouchView;
import com.garrilia.story.widget.TextDrawRect;
import com.garrilia.story.zennovik.widget.PicInPicLayerView;

/**
 * Holds the story video intellect window layout: a ConstraintLayout root with the live window and
 * its layers, the watermark, the retry text, the play button, the placeholder image and the bottom
 * bar with the seek bar and the durations.
 */
public final class LayoutStoryVideoIntellectWindowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout flWatermark;
    public final ImageView videoBtn;
    public final ImageView ivZennovikPlace;
    public final NvsLiveWindow liveWindow;
    public final PicInPicLayerView picLayer;
    public final ConstraintLayout rlWindowBottom;
    public final RelativeLayout rlWindowRoot;
    public final SeekBar seekBar1;
    public final TextDrawRect textDrawRect;
    public final StoryTouchView touchView;
    public final TextView tvCurrentDuration;
    public final TextView tvDuration;
    public final LottieAnimationView waterMarkRect;
    public final TextView retryView;

    public LayoutStoryVideoIntellectWindowBinding(ConstraintLayout rootView, FrameLayout flWatermark, ImageView videoBtn, ImageView ivZennovikPlace, NvsLiveWindow liveWindow, PicInPicLayerView picLayer, ConstraintLayout rlWindowBottom, RelativeLayout rlWindowRoot, SeekBar seekBar1, TextDrawRect textDrawRect, StoryTouchView touchView, TextView tvCurrentDuration, TextView tvDuration, LottieAnimationView waterMarkRect, TextView retryView) {
        this.rootView = rootView;
        this.flWatermark = flWatermark;
        this.videoBtn = videoBtn;
        this.ivZennovikPlace = ivZennovikPlace;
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
        this.retryView = retryView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
