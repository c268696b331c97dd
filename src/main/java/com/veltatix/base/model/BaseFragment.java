package com.veltatix.base.model;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The editor panels' base: inflates the layout that getLayoutId names, binds its views and then
 * reads the panel's data, and loads its content the first time the panel is shown (onLazyLoad).
 */
public abstract class BaseFragment extends Fragment {
    private boolean loaded;
    private boolean viewInitialized;

    protected abstract int getLayoutId();

    protected void initData() {
    }

    protected void initView(View view) {
    }

    /** Whether initView has bound the current view. */
    public boolean isInitView() {
        return viewInitialized;
    }

    /** The panel's first show: by default its first show's hook, then its data. */
    protected void onLazyLoad() {
        onFirstShow();
        loadData();
    }

    protected void onFirstShow() {
    }

    protected void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        viewInitialized = true;
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded && !isHidden()) {
            loaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && !loaded && isResumed()) {
            loaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loaded = false;
        viewInitialized = false;
    }
}
