package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

import renvolix.ErrorReporter;

/**
 * The value paywall page's views (fragment_sub_general) that GeneralSubFragment binds: the grid of
 * feature tiles. Its other views the page looks up by ID.
 */
public final class FragmentSubGeneralBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView rvSubBottom;

    public FragmentSubGeneralBinding(LinearLayout rootView, RecyclerView rvSubBottom) {
        this.rootView = rootView;
        this.rvSubBottom = rvSubBottom;
    }

    /**
     * The grid must be present; the error names its ID otherwise.
     */
    public static FragmentSubGeneralBinding bind(View view) {
        int id = R.id.rv_sub_bottom;
        RecyclerView rvSubBottom = ViewBindings.findChildViewById(view, id);
        if (rvSubBottom != null) {
            return new FragmentSubGeneralBinding((LinearLayout) view, rvSubBottom);
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
