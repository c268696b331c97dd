/*
 * Stores a root view and a progress bar passed to its constructor and returns that same root from
 * getRoot; it inflates nothing itself.
 */
package com.garrilia.story.widget.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ViewAutoFooterBinding implements ViewBinding {
    public final View root;
    public final ProgressBar progressBar;
    public ViewAutoFooterBinding(View root, ProgressBar progressBar) {
        this.root = root;
        this.progressBar = progressBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
