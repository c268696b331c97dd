package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.ExceptionLayout;

/**
 * Binds activity_sub_management: the back button, the subscription record list and the state view
 * over it. renvolix.SubscriptionBinder looks the views up.
 */
public final class ActivitySubManagementBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final RecyclerView recordList;
    public final ExceptionLayout stateLayout;

    public ActivitySubManagementBinding(ConstraintLayout rootView, ImageView backButton, RecyclerView recordList,
            ExceptionLayout stateLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.recordList = recordList;
        this.stateLayout = stateLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
