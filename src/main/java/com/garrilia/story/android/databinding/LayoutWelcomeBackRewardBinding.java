package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes the picture icon under the root ConstraintLayout; both fields are set once in the
 * constructor.
 */
public final class LayoutWelcomeBackRewardBinding implements ViewBinding {
    public final ImageView pictureIcon;
    public final ConstraintLayout rootView;

    public LayoutWelcomeBackRewardBinding(ConstraintLayout rootView, ImageView pictureIcon) {
        this.rootView = rootView;
        this.pictureIcon = pictureIcon;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
