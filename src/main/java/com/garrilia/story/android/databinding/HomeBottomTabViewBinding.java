package com.garrilia.story.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

/**
 * A home tab's icon, merged into the tab view given as the parent.
 */
public final class HomeBottomTabViewBinding implements ViewBinding {
    public final View rootView;
    public final ImageView tabIcon;

    public HomeBottomTabViewBinding(View rootView, ImageView tabIcon) {
        this.rootView = rootView;
        this.tabIcon = tabIcon;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static HomeBottomTabViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.home_bottom_tab_view, parent);
        return bind(parent);
    }

    public static HomeBottomTabViewBinding bind(View rootView) {
        ImageView tabIcon = ViewBindings.findChildViewById(rootView, R.id.img_icon);
        if (tabIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.img_icon)));
        }
        return new HomeBottomTabViewBinding(rootView, tabIcon);
    }
}
