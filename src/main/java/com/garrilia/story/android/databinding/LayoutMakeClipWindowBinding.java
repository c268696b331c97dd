package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.meicam.sdk.NvsLiveWindow;
import com.garrilia.story.zennovik.widget.StoryProgressBar;

/**
 * Holds the make clip window layout: a RelativeLayout root with the live window and the play state
 * button, and the bottom bar with the progress and the durations.
 */
public final class LayoutMakeClipWindowBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView ivVideoState;
    public final NvsLiveWindow liveWindow;
    public final RelativeLayout rlWindowRoot;
    public final StoryProgressBar seekBar1;
    public final TextView tvCurrentDuration;
    public final TextView tvDuration;

    public LayoutMakeClipWindowBinding(RelativeLayout rootView, ImageView ivVideoState, NvsLiveWindow liveWindow, RelativeLayout rlWindowRoot, StoryProgressBar seekBar1, TextView tvCurrentDuration, TextView tvDuration) {
        this.rootView = rootView;
        this.ivVideoState = ivVideoState;
        this.liveWindow = liveWindow;
        this.rlWindowRoot = rlWindowRoot;
        this.seekBar1 = seekBar1;
        this.tvCurrentDuration = tvCurrentDuration;
        this.tvDuration = tvDuration;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
