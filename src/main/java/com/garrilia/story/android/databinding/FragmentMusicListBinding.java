package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrilia.story.widget.ExceptionLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the music list page: a FrameLayout root with the refreshable list and the state view that
 * shows its loading, empty, error and no network states.
 */
public final class FragmentMusicListBinding implements ViewBinding {
    public final FrameLayout root;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final ExceptionLayout stateView;

    public FragmentMusicListBinding(FrameLayout root, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ExceptionLayout stateView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.stateView = stateView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
