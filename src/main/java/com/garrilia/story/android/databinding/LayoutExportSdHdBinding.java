/*
 * Binds a layout whose ConstraintLayout root holds a FrameLayout and a TextView. The static bind
 * method looks up each child by resource ID and builds the binding only after both lookups
 * succeed. The constructor also accepts views the caller already holds.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

public final class LayoutExportSdHdBinding implements ViewBinding {
    public final FrameLayout frameLayout;
    public final ConstraintLayout root;
    public final TextView textView;

    public LayoutExportSdHdBinding(ConstraintLayout root, FrameLayout frameLayout, TextView textView) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Both views must be present; the error names the first ID that is missing.
     */
    public static LayoutExportSdHdBinding bind(View view) {
        // The id is reassigned before each lookup, so at the throw it holds the ID that failed.
        // For example, if fl_water_mark is found but tv_water_mark is not, the message names
        // tv_water_mark.
        int id = R.id.fl_water_mark;
        FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.tv_water_mark;
            TextView textView = ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                // The passed view itself becomes the root, so the cast throws ClassCastException
                // if the view is not a ConstraintLayout.
                return new LayoutExportSdHdBinding((ConstraintLayout) view, frameLayout, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
