/*
 * Keeps a ConstraintLayout root, a volume SeekBar and a volume TextView, set through the
 * constructor; getRoot returns the stored root.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutStoryMusicVolumeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SeekBar volumeSeekBar;
    public final TextView volumeText;

    /**
     * Of the five arguments only rootView, volumeSeekBar and volumeText go into fields; the two
     * ImageViews are accepted but kept nowhere.
     */
    public LayoutStoryMusicVolumeBinding(ConstraintLayout rootView, ImageView musicVolumeIcon, ImageView originalVolumeIcon, SeekBar volumeSeekBar, TextView volumeText) {
        this.rootView = rootView;
        this.volumeSeekBar = volumeSeekBar;
        this.volumeText = volumeText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
