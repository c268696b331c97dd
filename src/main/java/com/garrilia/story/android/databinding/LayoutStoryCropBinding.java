package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.garrilia.story.zennovik.crop.view.CropVideoTrimmerView;
import com.garrilia.story.zennovik.widget.CropBorderView;
import com.garrilia.story.zennovik.widget.ZoomVideoView;

/**
 * Holds the story crop layout: a RelativeLayout root with the zoomable video, the crop border over
 * it, and the trimmer below.
 */
public final class LayoutStoryCropBinding implements ViewBinding {
    public final RelativeLayout root;
    public final FrameLayout flTrimmer;
    public final CropBorderView mClipImageView;
    public final ZoomVideoView mZoomVideoView;
    public final CropVideoTrimmerView trimmerView;
    public final FrameLayout videoView;

    public LayoutStoryCropBinding(RelativeLayout root, FrameLayout flTrimmer, CropBorderView mClipImageView, ZoomVideoView mZoomVideoView, CropVideoTrimmerView trimmerView, FrameLayout videoView) {
        this.root = root;
        this.flTrimmer = flTrimmer;
        this.mClipImageView = mClipImageView;
        this.mZoomVideoView = mZoomVideoView;
        this.trimmerView = trimmerView;
        this.videoView = videoView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
