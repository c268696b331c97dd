package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import renvolix.VideoLocalBinder;

/**
 * Holds the local video list: the grid of videos, the import button under it and the cover at the
 * bottom. bind looks them up through VideoLocalBinder.
 */
public final class FragmentVideoLocalBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView nextButton;
    public final View bottomCover;

    public FragmentVideoLocalBinding(ConstraintLayout rootView, RecyclerView recyclerView, TextView nextButton, View bottomCover) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.nextButton = nextButton;
        this.bottomCover = bottomCover;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentVideoLocalBinding bind(View rootView) {
        return (FragmentVideoLocalBinding) VideoLocalBinder.BIND.invoke(rootView);
    }
}
