/*
 * Looks up three required children under a ConstraintLayout root and bundles them; bind is the
 * only path shown that checks they exist, while the public constructor takes them as given.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.garrilia.story.android.R;

/**
 * The story maker's unlock panel: the pager of unlock options and the terms and privacy links.
 */
public final class LayoutStoryBottomUnlockBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvProPrivacy;
    public final TextView tvProTermsUse;
    public final ViewPager viewPager;

    public LayoutStoryBottomUnlockBinding(ConstraintLayout rootView, TextView tvProPrivacy, TextView tvProTermsUse, ViewPager viewPager) {
        this.rootView = rootView;
        this.tvProPrivacy = tvProPrivacy;
        this.tvProTermsUse = tvProTermsUse;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Every view must be present; the error names the first ID that is missing.
     */
    public static LayoutStoryBottomUnlockBinding bind(View view) {
        // id is reassigned before each lookup, so on failure it holds the ID that was just
        // searched for.
        int id = R.id.tv_pro_privacy;
        // findChildViewById is generic, so the result is inferred as TextView; a view of another
        // type under this ID would throw ClassCastException here.
        TextView tvProPrivacy = ViewBindings.findChildViewById(view, id);
        if (tvProPrivacy != null) {
            id = R.id.tv_pro_terms_use;
            TextView tvProTermsUse = ViewBindings.findChildViewById(view, id);
            if (tvProTermsUse != null) {
                id = R.id.view_pager;
                ViewPager viewPager = ViewBindings.findChildViewById(view, id);
                if (viewPager != null) {
                    // Casting the argument to ConstraintLayout requires the inflated root to be
                    // one, else ClassCastException.
                    return new LayoutStoryBottomUnlockBinding((ConstraintLayout) view, tvProPrivacy, tvProTermsUse, viewPager);
                }
            }
        }
        // Example: privacy and terms found but no pager means id is view_pager, and
        // getResourceName gives its full package:type/entry name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
