/*
 * Holds the views of a paired video trimmer layout: a RelativeLayout root, a RangePairView and a
 * RecyclerView. Each is set once through the constructor and kept in a final field.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.zennovik.crop.view.RangePairView;

public final class LayoutCropVideoTrimmerPairBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RangePairView rangePairView;
    public final RecyclerView recyclerView;

    public LayoutCropVideoTrimmerPairBinding(RelativeLayout root, RangePairView rangePairView, RecyclerView recyclerView) {
        this.root = root;
        this.rangePairView = rangePairView;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the RelativeLayout root passed in at construction.
     */
    @Override
    public View getRoot() {
        return this.root;
    }
}
