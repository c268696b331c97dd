package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.LoadingView;
import com.garrilia.story.widget.ZoomRecyclerView;

import renvolix.ErrorReporter;

/**
 * The media selection page's views: the media grid, its empty tip, the date tip over the grid and
 * the loading view.
 */
public final class FragmentMediaSelectionBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ZoomRecyclerView rvImageList;
    public final TextView mTvEmptyTips;
    public final TextView tvDateTip;
    public final LoadingView loadingView;

    public FragmentMediaSelectionBinding(FrameLayout rootView, ZoomRecyclerView rvImageList, TextView mTvEmptyTips,
            TextView tvDateTip, LoadingView loadingView) {
        this.rootView = rootView;
        this.rvImageList = rvImageList;
        this.mTvEmptyTips = mTvEmptyTips;
        this.tvDateTip = tvDateTip;
        this.loadingView = loadingView;
    }

    /**
     * Every view must be present; the error names the first ID that is missing.
     */
    public static FragmentMediaSelectionBinding bind(View view) {
        int id = R.id.rv_image_list;
        ZoomRecyclerView rvImageList = ViewBindings.findChildViewById(view, id);
        if (rvImageList != null) {
            id = R.id.mTvEmptyTips;
            TextView mTvEmptyTips = ViewBindings.findChildViewById(view, id);
            if (mTvEmptyTips != null) {
                id = R.id.tv_date_tip;
                TextView tvDateTip = ViewBindings.findChildViewById(view, id);
                if (tvDateTip != null) {
                    id = R.id.loading_view;
                    LoadingView loadingView = ViewBindings.findChildViewById(view, id);
                    if (loadingView != null) {
                        return new FragmentMediaSelectionBinding((FrameLayout) view, rvImageList, mTvEmptyTips,
                                tvDateTip, loadingView);
                    }
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
