package com.garrilia.story.android.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Each binding fixes one root, cover and texture at construction; the final fields can never later
 * point to other views.
 */
public final class ViewVideoPlayerBinding implements ViewBinding {
    public final ImageView cover;
    public final View root;
    public final TextureView texture;

    public ViewVideoPlayerBinding(View rootView, ImageView cover, TextureView texture) {
        this.root = rootView;
        this.cover = cover;
        this.texture = texture;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
