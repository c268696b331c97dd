package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.TextIconView;

import renvolix.ErrorReporter;

/**
 * The swiping template page's views (fragment_t_t): the template list, the use button, the
 * free-time button with its label, the guide button and the free-pro entry.
 */
public final class FragmentTTBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextIconView c;
    public final FrameLayout d;
    public final FrameLayout e;
    public final RecyclerView f;
    public final TextView h;
    public final TextIconView i;
    public final TextView j;

    public FragmentTTBinding(LinearLayout rootView, TextIconView c, FrameLayout d, FrameLayout e,
            RecyclerView f, TextView h, TextIconView i, TextView j) {
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    /**
     * Every view must be present; the error names the first ID that is missing.
     */
    public static FragmentTTBinding bind(View view) {
        int id = R.id.c;
        TextIconView c = ViewBindings.findChildViewById(view, id);
        if (c != null) {
            id = R.id.d;
            FrameLayout d = ViewBindings.findChildViewById(view, id);
            if (d != null) {
                id = R.id.e;
                FrameLayout e = ViewBindings.findChildViewById(view, id);
                if (e != null) {
                    id = R.id.f;
                    RecyclerView f = ViewBindings.findChildViewById(view, id);
                    if (f != null) {
                        id = R.id.h;
                        TextView h = ViewBindings.findChildViewById(view, id);
                        if (h != null) {
                            id = R.id.i;
                            TextIconView i = ViewBindings.findChildViewById(view, id);
                            if (i != null) {
                                id = R.id.j;
                                TextView j = ViewBindings.findChildViewById(view, id);
                                if (j != null) {
                                    return new FragmentTTBinding((LinearLayout) view, c, d, e, f, h, i, j);
                                }
                            }
                        }
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
