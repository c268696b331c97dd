package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.StoryMusicWaveView;

/**
 * The story editor's music panel: the music's wave view, the loop mark under it, and the replace,
 * reset, volume and loop buttons; getRoot returns the ConstraintLayout passed first.
 */
public final class LayoutStoryEditMusicBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout flLoop;
    public final FrameLayout flLoopM;
    public final LinearLayout flReplace;
    public final StoryMusicWaveView musicWaveView;
    public final TextView tvMusicLoop;

    public LayoutStoryEditMusicBinding(ConstraintLayout rootView, ConstraintLayout flLoop, FrameLayout flLoopM, LinearLayout flReplace, LinearLayout flReset, LinearLayout flVolume, ImageView ivMusicLoopCheck, StoryMusicWaveView musicWaveView, TextView tvMusicLoop) {
        this.rootView = rootView;
        this.flLoop = flLoop;
        this.flLoopM = flLoopM;
        this.flReplace = flReplace;
        this.musicWaveView = musicWaveView;
        this.tvMusicLoop = tvMusicLoop;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
