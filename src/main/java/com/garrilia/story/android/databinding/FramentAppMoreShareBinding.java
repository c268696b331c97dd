package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

/**
 * One page of the more-apps share pager: the grid of share targets.
 */
public final class FramentAppMoreShareBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView moreRecyclerView;

    public FramentAppMoreShareBinding(LinearLayout rootView, RecyclerView moreRecyclerView) {
        this.rootView = rootView;
        this.moreRecyclerView = moreRecyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FramentAppMoreShareBinding bind(View rootView) {
        RecyclerView moreRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.more_recycler_view);
        if (moreRecyclerView != null) {
            return new FramentAppMoreShareBinding((LinearLayout) rootView, moreRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.more_recycler_view)));
    }
}
