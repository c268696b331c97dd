package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds activity_same_type_template: the app bar with its header (author avatar or type icon and
 * the info text), the top bar with its back button and title, and the container of the template
 * list. renvolix.SameTypeBindingFunction looks the views up.
 */
public final class ActivitySameTypeTemplateBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppBarLayout appBar;
    public final ImageView avatarView;
    public final ImageView backButton;
    public final ImageView blurBackground;
    public final FrameLayout flContainer;
    public final ImageView iconView;
    public final TextView infoText;
    public final TextView toolbarInfoText;
    public final Toolbar topBar;
    public final ConstraintLayout topContent;
    public final TextView templateCountView;

    public ActivitySameTypeTemplateBinding(CoordinatorLayout rootView, AppBarLayout appBar, ImageView avatarView,
            ImageView backButton, ImageView blurBackground, FrameLayout flContainer, ImageView iconView, TextView infoText,
            TextView toolbarInfoText, Toolbar topBar, ConstraintLayout topContent, TextView templateCountView) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.avatarView = avatarView;
        this.backButton = backButton;
        this.blurBackground = blurBackground;
        this.flContainer = flContainer;
        this.iconView = iconView;
        this.infoText = infoText;
        this.toolbarInfoText = toolbarInfoText;
        this.topBar = topBar;
        this.topContent = topContent;
        this.templateCountView = templateCountView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
