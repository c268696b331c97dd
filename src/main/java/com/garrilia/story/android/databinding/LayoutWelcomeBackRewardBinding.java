/*
 * Binds a ConstraintLayout root and one ImageView taken from iv_cancel; bind throws
 * NullPointerException when it is absent, and getRoot returns the stored root.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

public final class LayoutWelcomeBackRewardBinding implements ViewBinding {
    public final ImageView pictureIcon;
    /**
     * Set from the bind argument, which must actually be a ConstraintLayout for the cast in bind
     * to succeed.
     */
    public final ConstraintLayout rootView;

    /**
     * The public constructor skips the null check that bind performs, so it stores whatever it is
     * given.
     */
    public LayoutWelcomeBackRewardBinding(ConstraintLayout rootView, ImageView pictureIcon) {
        this.rootView = rootView;
        this.pictureIcon = pictureIcon;
    }

    /** pictureIcon is the layout's iv_cancel; a missing one fails with the id's full resource name. */
    public static LayoutWelcomeBackRewardBinding bind(View rootView) {
        ImageView pictureIcon = ViewBindings.findChildViewById(rootView, R.id.iv_cancel);
        if (pictureIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.iv_cancel)));
        }
        // A root of any other View type makes this cast throw ClassCastException, even though the
        // icon was found.
        return new LayoutWelcomeBackRewardBinding((ConstraintLayout) rootView, pictureIcon);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
