package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.CustomHorizontalScrollView;
import com.garrilia.story.widget.StoryWaveformMaskView;
import com.garrilia.story.widget.StoryWaveformView;

/**
 * The story music wave view's layout: the waveform in its horizontal scroll, the played-part mask
 * over it, and the music's name and duration.
 */
public final class LayoutStoryMusicWaveViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final StoryWaveformView nvsWaveView;
    public final CustomHorizontalScrollView scrollMusic;
    public final TextView tvDuration;
    public final TextView tvMusicName;
    public final StoryWaveformMaskView waveMask;

    public LayoutStoryMusicWaveViewBinding(ConstraintLayout rootView, StoryWaveformView nvsWaveView, CustomHorizontalScrollView scrollMusic, TextView tvDuration, TextView tvMusicName, StoryWaveformMaskView waveMask) {
        this.rootView = rootView;
        this.nvsWaveView = nvsWaveView;
        this.scrollMusic = scrollMusic;
        this.tvDuration = tvDuration;
        this.tvMusicName = tvMusicName;
        this.waveMask = waveMask;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
