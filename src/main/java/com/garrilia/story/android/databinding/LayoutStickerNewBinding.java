package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.ExceptionLayout;
import com.veltatix.base.view.CustomViewPager;

/**
 * The sticker panel: its content, load state, confirm button, sticker pages and category row.
 * getRoot returns the constraint layout passed in.
 */
public final class LayoutStickerNewBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ConstraintLayout contentView;

    public final ExceptionLayout stateLayout;

    public final ImageView btnAction;

    public final CustomViewPager viewPager;

    public final RecyclerView categoryRecycler;

    public LayoutStickerNewBinding(ConstraintLayout rootView, ConstraintLayout contentView, ExceptionLayout stateLayout, ImageView btnAction, CustomViewPager viewPager, RecyclerView categoryRecycler) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.stateLayout = stateLayout;
        this.btnAction = btnAction;
        this.viewPager = viewPager;
        this.categoryRecycler = categoryRecycler;
    }

    public View getRoot() {
        return rootView;
    }
}
