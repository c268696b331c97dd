package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Pairs a ConstraintLayout root with one RecyclerView, both set only by the constructor.
 */
public final class LayoutStickerChildBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView stickerRecycler;

    public LayoutStickerChildBinding(ConstraintLayout rootView, RecyclerView stickerRecycler) {
        this.rootView = rootView;
        this.stickerRecycler = stickerRecycler;
    }

    @Override
    public View getRoot() {
        // Returns the same root passed to the constructor, which can be null if the caller passed
        // null.
        return this.rootView;
    }
}
