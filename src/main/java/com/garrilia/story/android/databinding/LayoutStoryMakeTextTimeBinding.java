package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.CircleProgressBar;
import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerView;

/**
 * Holds the text time layout: a RelativeLayout root with the close and done icons, the play
 * button, the thumbnails' progress bar, the trimmer and the bar under it (rl_crop_bottom, shown and hidden
 * with the trimmer). StoryMakeTextTimeView builds it.
 */
public final class LayoutStoryMakeTextTimeBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView ivCropClose;
    public final ImageView ivCropDone;
    public final ImageView playButton;
    public final CircleProgressBar progressBarThumb;
    public final CropVideoTrimmerView trimmerView;
    public final RelativeLayout trimmerMask;

    public LayoutStoryMakeTextTimeBinding(RelativeLayout root, ImageView ivCropClose, ImageView ivCropDone, ImageView playButton,
            CircleProgressBar progressBarThumb, CropVideoTrimmerView trimmerView, RelativeLayout trimmerMask) {
        this.root = root;
        this.ivCropClose = ivCropClose;
        this.ivCropDone = ivCropDone;
        this.playButton = playButton;
        this.progressBarThumb = progressBarThumb;
        this.trimmerView = trimmerView;
        this.trimmerMask = trimmerMask;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
