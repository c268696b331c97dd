package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Groups an icon ImageView and a TextView under one root view, all supplied by the caller and
 * never reassigned.
 */
public final class ViewIconTextBinding implements ViewBinding {
    public final ImageView icon;
    /**
     * Returned unchanged by getRoot; no lookup or null check happens here.
     */
    public final View root;
    public final TextView text;

    public ViewIconTextBinding(View rootView, ImageView icon, TextView text) {
        this.root = rootView;
        this.icon = icon;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
