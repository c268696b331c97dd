/*
 * Validates a ConstraintLayout whose eight named children must all be present, then keeps only the
 * award TextView and the cancel ImageView. bind walks the IDs in a fixed order and throws
 * NullPointerException naming the first one not found.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;


public final class LayoutWelcomeBackBinding implements ViewBinding {
    /**
     * Bound from iv_award even though it is typed as a TextView, so that ID must point to a
     * TextView in the layout.
     */
    public final TextView awardButton;
    public final ImageView btnCancel;
    public final ConstraintLayout rootView;

    public LayoutWelcomeBackBinding(ConstraintLayout rootView, TextView awardButton, ImageView btnCancel) {
        this.rootView = rootView;
        this.awardButton = awardButton;
        this.btnCancel = btnCancel;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LayoutWelcomeBackBinding bind(View rootView) {
        // Lookup order is cl_content, iv_award, iv_cancel, iv_gift1, iv_gift2, iv_header,
        // rl_gift1, rl_gift2; i always holds the ID being checked when one fails.
        int i = R.id.cl_content;
        if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content)) != null) {
            i = R.id.iv_award;
            TextView awardButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.iv_award);
            if (awardButton != null) {
                i = R.id.iv_cancel;
                ImageView btnCancel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cancel);
                if (btnCancel != null) {
                    i = R.id.iv_gift1;
                    // The gift and header images are checked for presence only and are not stored
                    // in the binding.
                    if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift1)) != null) {
                        i = R.id.iv_gift2;
                        if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gift2)) != null) {
                            i = R.id.iv_header;
                            if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_header)) != null) {
                                // Here i is set only after rl_gift1 proves missing, but the
                                // outcome matches the other steps: the missing ID ends up in i.
                                if (((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_gift1)) == null) {
                                    i = R.id.rl_gift1;
                                } else if (((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_gift2)) != null) {
                                    // Reached only when all eight IDs resolve; with iv_gift2 alone
                                    // missing, control instead falls to the throw with i equal to
                                    // iv_gift2.
                                    return new LayoutWelcomeBackBinding((ConstraintLayout) rootView, awardButton, btnCancel);
                                } else {
                                    i = R.id.rl_gift2;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
