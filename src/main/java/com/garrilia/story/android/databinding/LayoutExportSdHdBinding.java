package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the export layout, rooted at a ConstraintLayout that also holds a FrameLayout and a
 * TextView.
 */
public final class LayoutExportSdHdBinding implements ViewBinding {
    public final FrameLayout frameLayout;
    public final ConstraintLayout root;
    public final TextView textView;

    /**
     * Root comes first here, unlike the field order above, so callers must pass the
     * ConstraintLayout before the FrameLayout.
     */
    public LayoutExportSdHdBinding(ConstraintLayout root, FrameLayout frameLayout, TextView textView) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
