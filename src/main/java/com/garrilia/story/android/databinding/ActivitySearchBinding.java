package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds activity_search: the page container, the clear-text button, the search input and the cancel
 * button. renvolix.SearchBindingFactory looks the views up.
 */
public final class ActivitySearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout fragmentContainer;
    public final ImageView ivDeleteText;
    public final EditText searchEtInput;
    public final TextView tvCancel;

    public ActivitySearchBinding(ConstraintLayout rootView, FrameLayout fragmentContainer, ImageView ivDeleteText,
            EditText searchEtInput, TextView tvCancel) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.ivDeleteText = ivDeleteText;
        this.searchEtInput = searchEtInput;
        this.tvCancel = tvCancel;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
