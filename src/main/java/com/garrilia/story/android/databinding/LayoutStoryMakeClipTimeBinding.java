package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerPairView;

/**
 * Holds the clip time layout: a RelativeLayout root with the thumbnails' progress bar, the pair
 * trimmer and the two tabs that keep or remove the middle of the clip.
 */
public final class LayoutStoryMakeClipTimeBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ProgressBar progressBarThumb;
    public final CropVideoTrimmerPairView trimmerView;
    public final TextView tvKeepMiddle;
    public final TextView tvRemoveMiddle;

    public LayoutStoryMakeClipTimeBinding(RelativeLayout root, ProgressBar progressBarThumb, CropVideoTrimmerPairView trimmerView, TextView tvKeepMiddle, TextView tvRemoveMiddle) {
        this.root = root;
        this.progressBarThumb = progressBarThumb;
        this.trimmerView = trimmerView;
        this.tvKeepMiddle = tvKeepMiddle;
        this.tvRemoveMiddle = tvRemoveMiddle;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
