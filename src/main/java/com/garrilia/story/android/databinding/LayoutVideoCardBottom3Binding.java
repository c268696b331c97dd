/*
 * Holds a ConstraintLayout root, a nested ConstraintLayout card and a title TextView, all supplied
 * through the constructor.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutVideoCardBottom3Binding implements ViewBinding {
    public final ConstraintLayout cardItem;
    public final ConstraintLayout rootView;
    public final TextView titleText;

    /**
     * cardItem and rootView share a type, so swapping the first two arguments compiles but would
     * bind the wrong layouts.
     */
    public LayoutVideoCardBottom3Binding(ConstraintLayout rootView, ConstraintLayout cardItem, TextView titleText) {
        this.rootView = rootView;
        this.cardItem = cardItem;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
