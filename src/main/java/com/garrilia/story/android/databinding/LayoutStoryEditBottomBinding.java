package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The story editor's bottom tab bar (StoryEditBottomView): the video, filter, sticker, text,
 * template and music tabs, with the close and done buttons; getRoot returns the ConstraintLayout
 * passed first.
 */
public final class LayoutStoryEditBottomBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivCropClose;
    public final ImageView ivCropDone;
    public final TextView tvEditFilter;
    public final TextView tvEditMusic;
    public final TextView tvEditSticker;
    public final TextView tvEditTemplate;
    public final TextView tvEditText;
    public final TextView tvEditVideo;

    public LayoutStoryEditBottomBinding(ConstraintLayout rootView, ConstraintLayout consEdit, ImageView ivCropClose,
            ImageView ivCropDone, LinearLayout llIcons, TextView tvEditFilter, TextView tvEditMusic,
            TextView tvEditSticker, TextView tvEditTemplate, TextView tvEditText, TextView tvEditVideo) {
        this.rootView = rootView;
        this.ivCropClose = ivCropClose;
        this.ivCropDone = ivCropDone;
        this.tvEditFilter = tvEditFilter;
        this.tvEditMusic = tvEditMusic;
        this.tvEditSticker = tvEditSticker;
        this.tvEditTemplate = tvEditTemplate;
        this.tvEditText = tvEditText;
        this.tvEditVideo = tvEditVideo;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
