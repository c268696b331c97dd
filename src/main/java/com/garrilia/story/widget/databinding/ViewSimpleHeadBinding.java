/*
 * Keeps the root view, an image view and a progress bar handed to its constructor, and returns
 * that stored root from getRoot; callers must supply views they have already found, since it does
 * no lookup itself.
 */
package com.garrilia.story.widget.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ViewSimpleHeadBinding implements ViewBinding {
    public final View root;
    public final ImageView imageView;
    public final ProgressBar progressBar;
    public ViewSimpleHeadBinding(View root, ImageView imageView, ProgressBar progressBar) {
        this.root = root;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
