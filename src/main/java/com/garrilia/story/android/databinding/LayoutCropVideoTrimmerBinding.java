/*
 * Holds the views of a video trimmer layout: a FrameLayout root, a RangeView and a RecyclerView.
 * Each is set once through the constructor.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.zennovik.crop.view.RangeView;

public final class LayoutCropVideoTrimmerBinding implements ViewBinding {
    public final FrameLayout root;
    public final RangeView rangeView;
    public final RecyclerView recyclerView;

    public LayoutCropVideoTrimmerBinding(FrameLayout root, RangeView rangeView, RecyclerView recyclerView) {
        this.root = root;
        this.rangeView = rangeView;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the FrameLayout root passed in at construction.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
