package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.ExceptionLayout;
import com.veltatix.base.view.CustomViewPager;

/**
 * Holds the sticker store: the header with the category indicator and the OK button, the sticker
 * pages, and the error layout shown when loading fails.
 */
public final class LayoutStoryStickerStoreViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout consSticker;
    public final ExceptionLayout exceptionLayout;
    public final ImageView icOk;
    public final CustomViewPager pagerSticker;
    public final RecyclerView stickerIndicator;

    public LayoutStoryStickerStoreViewBinding(ConstraintLayout rootView, ConstraintLayout consSticker, ExceptionLayout exceptionLayout,
            ImageView icOk, CustomViewPager pagerSticker, RecyclerView stickerIndicator) {
        this.rootView = rootView;
        this.consSticker = consSticker;
        this.exceptionLayout = exceptionLayout;
        this.icOk = icOk;
        this.pagerSticker = pagerSticker;
        this.stickerIndicator = stickerIndicator;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
