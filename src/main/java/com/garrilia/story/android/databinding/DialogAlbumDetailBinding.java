package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** The album preview dialog's layout: the media pager and its three buttons. */
public final class DialogAlbumDetailBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView firstButton;
    public final TextView secondButton;
    public final TextView thirdButton;

    public DialogAlbumDetailBinding(LinearLayout rootView, RecyclerView recyclerView, TextView firstButton,
                                    TextView secondButton, TextView thirdButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
