package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.garrilia.story.zennovik.widget.CropBorderView;
import com.garrilia.story.zennovik.widget.ZoomImageView;

/**
 * Holds the image crop layout: a FrameLayout root with the zoomable image and the crop border over
 * it.
 */
public final class LayoutClipImageBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout root;
    public final CropBorderView mClipImageView;
    public final ZoomImageView mZoomImageView;

    public LayoutClipImageBinding(FrameLayout rootView, FrameLayout root, CropBorderView mClipImageView, ZoomImageView mZoomImageView) {
        this.rootView = rootView;
        this.root = root;
        this.mClipImageView = mClipImageView;
        this.mZoomImageView = mZoomImageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
