/*
 * Wraps a ConstraintLayout holding a ScrollBanner under the banner ID. bind builds the binding
 * when the banner is found and otherwise reports the missing ID through ErrorReporter.
 */
package com.garrilia.story.android.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.zennovik.widget.ScrollBanner;

import renvolix.ErrorReporter;

public final class StubMineBannerBinding implements ViewBinding {
    public final ScrollBanner banner;
    /**
     * Named root rather than rootView, so code that reads the root field by name must use root.
     */
    public final ConstraintLayout root;

    public StubMineBannerBinding(ConstraintLayout root, ScrollBanner banner) {
        this.root = root;
        this.banner = banner;
    }

    public View getRoot() {
        return this.root;
    }

    public static StubMineBannerBinding bind(View view) {
        // Only the banner is looked up, so other children of the root are not checked.
        ScrollBanner scrollBanner = (ScrollBanner) ViewBindings.findChildViewById(view, R.id.banner);
        if (scrollBanner != null) {
            // The argument must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new StubMineBannerBinding((ConstraintLayout) view, scrollBanner);
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.banner)));
        // If ErrorReporter.fail returns, bind gives null, so callers have to null-check the
        // result.
        return null;
    }
}
