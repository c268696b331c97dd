package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import im.ene.toro.widget.Container;

/**
 * Binds fragment_search_main: the native ad container, the history and hot-word list, the empty
 * view, and the recommended templates grid inside its refresh layout.
 * renvolix.FragmentSearchMainBindingFactory looks the views up.
 */
public final class FragmentSearchMainBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout container;
    public final View emptyView;
    public final RecyclerView historyList;
    public final SmartRefreshLayout refreshLayout;
    public final Container resultList;

    public FragmentSearchMainBinding(ConstraintLayout rootView, FrameLayout container, View emptyView,
            RecyclerView historyList, SmartRefreshLayout refreshLayout, Container resultList) {
        this.rootView = rootView;
        this.container = container;
        this.emptyView = emptyView;
        this.historyList = historyList;
        this.refreshLayout = refreshLayout;
        this.resultList = resultList;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    // The generated bind: its binder looks up each required child view.
    public static FragmentSearchMainBinding bind(View rootView) {
        return (FragmentSearchMainBinding) renvolix.FragmentSearchMainBindingFactory.INSTANCE.invoke(rootView);
    }
}
