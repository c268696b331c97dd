/*
 * Holds a ConstraintLayout root plus a title TextView and a RecyclerView for share entries, filled
 * only through the constructor since no bind method exists here; getRoot hands back the stored
 * root.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutShareListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView shareRecycler;
    public final TextView shareTitle;

    /**
     * The arguments come as title before recycler, the reverse of the field declaration order, so
     * callers must pass them in this order.
     */
    public LayoutShareListBinding(ConstraintLayout rootView, TextView shareTitle, RecyclerView shareRecycler) {
        this.rootView = rootView;
        this.shareTitle = shareTitle;
        this.shareRecycler = shareRecycler;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
