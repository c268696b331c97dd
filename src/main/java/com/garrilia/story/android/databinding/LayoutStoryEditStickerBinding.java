package com.garrilia.story.android.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the sticker panel of the story editor: the sticker list, the add button and the stub that
 * inflates the sticker store.
 */
public final class LayoutStoryEditStickerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerSticker;
    public final TextView tvAddSticker;
    public final ViewStub viewStubStickerStore;

    public LayoutStoryEditStickerBinding(ConstraintLayout rootView, RecyclerView recyclerSticker, TextView tvAddSticker, ViewStub viewStubStickerStore) {
        this.rootView = rootView;
        this.recyclerSticker = recyclerSticker;
        this.tvAddSticker = tvAddSticker;
        this.viewStubStickerStore = viewStubStickerStore;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
