/*
 * Holds a ConstraintLayout root and a PlayCircleProgressView for a bottom bar layout, and getRoot
 * returns that root. Both values arrive only through the constructor, which keeps them in final
 * fields.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.PlayCircleProgressView;

public final class LayoutMakeMemoryBottomBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PlayCircleProgressView playProgressView;

    public LayoutMakeMemoryBottomBinding(ConstraintLayout root, PlayCircleProgressView playProgressView, TextView textView, TextView textView2, TextView textView3) {
        this.root = root;
        this.playProgressView = playProgressView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
