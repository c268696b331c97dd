package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

import org.n.activity.NjordBrowserView;

/**
 * Binds activity_h5 (H5Activity): the back button, the page title that the page's chrome client
 * sets, and the browser view.
 */
public final class ActivityH5Binding implements ViewBinding {
    public final LinearLayout rootView;
    public final NjordBrowserView awv;
    public final ConstraintLayout clBack;
    public final TextView tvTitle;

    public ActivityH5Binding(LinearLayout rootView, NjordBrowserView awv, ConstraintLayout clBack, TextView tvTitle) {
        this.rootView = rootView;
        this.awv = awv;
        this.clBack = clBack;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ActivityH5Binding bind(View view) {
        int id = R.id.awv;
        NjordBrowserView awv = ViewBindings.findChildViewById(view, id);
        if (awv != null) {
            id = R.id.cl_back;
            ConstraintLayout clBack = ViewBindings.findChildViewById(view, id);
            if (clBack != null) {
                id = R.id.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    return new ActivityH5Binding((LinearLayout) view, awv, clBack, tvTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
