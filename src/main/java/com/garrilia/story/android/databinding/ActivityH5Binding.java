package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.n.activity.NjordBrowserView;

/**
 * Binds activity_h5 (H5Activity) as renvolix.ActivityH5Binder looks it up: the back button, the
 * page title and the browser view.
 */
public final class ActivityH5Binding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView clBack;
    public final TextView tvTitle;
    public final NjordBrowserView awv;

    public ActivityH5Binding(ConstraintLayout rootView, ImageView clBack, TextView tvTitle, NjordBrowserView awv) {
        this.rootView = rootView;
        this.clBack = clBack;
        this.tvTitle = tvTitle;
        this.awv = awv;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
