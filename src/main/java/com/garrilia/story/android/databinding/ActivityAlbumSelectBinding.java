package com.garrilia.story.android.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

import renvolix.ErrorReporter;

/**
 * The album select screen's views: the title bar, the album tabs, the media content with its
 * loading view, the selected strip with its tip and next button, the banner frame, and the stub
 * of the selection guide's tip.
 */
public final class ActivityAlbumSelectBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView mIvBack;
    public final TextView mTvTitle;
    public final RecyclerView mRvAlbumTab;
    public final FrameLayout mContentLayout;
    public final ProgressBar mLoadingView;
    public final LinearLayout mLlBottom;
    public final TextView mTvSelectedTip;
    public final RecyclerView mRvSelected;
    public final ImageView mIvNext;
    public final FrameLayout mFlBanner;
    public final ViewStub guideStub;

    public ActivityAlbumSelectBinding(ConstraintLayout rootView, ImageView mIvBack, TextView mTvTitle,
            RecyclerView mRvAlbumTab, FrameLayout mContentLayout, ProgressBar mLoadingView,
            LinearLayout mLlBottom, TextView mTvSelectedTip, RecyclerView mRvSelected, ImageView mIvNext,
            FrameLayout mFlBanner, ViewStub guideStub) {
        this.rootView = rootView;
        this.mIvBack = mIvBack;
        this.mTvTitle = mTvTitle;
        this.mRvAlbumTab = mRvAlbumTab;
        this.mContentLayout = mContentLayout;
        this.mLoadingView = mLoadingView;
        this.mLlBottom = mLlBottom;
        this.mTvSelectedTip = mTvSelectedTip;
        this.mRvSelected = mRvSelected;
        this.mIvNext = mIvNext;
        this.mFlBanner = mFlBanner;
        this.guideStub = guideStub;
    }

    /**
     * Every view must be present; the error names the first ID that is missing.
     */
    public static ActivityAlbumSelectBinding bind(View view) {
        int id = R.id.mIvBack;
        ImageView mIvBack = ViewBindings.findChildViewById(view, id);
        if (mIvBack != null) {
            id = R.id.mTvTitle;
            TextView mTvTitle = ViewBindings.findChildViewById(view, id);
            if (mTvTitle != null) {
                id = R.id.mRvAlbumTab;
                RecyclerView mRvAlbumTab = ViewBindings.findChildViewById(view, id);
                if (mRvAlbumTab != null) {
                    id = R.id.mContentLayout;
                    FrameLayout mContentLayout = ViewBindings.findChildViewById(view, id);
                    if (mContentLayout != null) {
                        id = R.id.mLoadingView;
                        ProgressBar mLoadingView = ViewBindings.findChildViewById(view, id);
                        if (mLoadingView != null) {
                            id = R.id.mLlBottom;
                            LinearLayout mLlBottom = ViewBindings.findChildViewById(view, id);
                            if (mLlBottom != null) {
                                id = R.id.mTvSelectedTip;
                                TextView mTvSelectedTip = ViewBindings.findChildViewById(view, id);
                                if (mTvSelectedTip != null) {
                                    id = R.id.mRvSelected;
                                    RecyclerView mRvSelected = ViewBindings.findChildViewById(view, id);
                                    if (mRvSelected != null) {
                                        id = R.id.mIvNext;
                                        ImageView mIvNext = ViewBindings.findChildViewById(view, id);
                                        if (mIvNext != null) {
                                            id = R.id.mFlBanner;
                                            FrameLayout mFlBanner = ViewBindings.findChildViewById(view, id);
                                            if (mFlBanner != null) {
                                                id = R.id.guide_stub;
                                                ViewStub guideStub = ViewBindings.findChildViewById(view, id);
                                                if (guideStub != null) {
                                                    return new ActivityAlbumSelectBinding((ConstraintLayout) view, mIvBack,
                                                            mTvTitle, mRvAlbumTab, mContentLayout, mLoadingView, mLlBottom,
                                                            mTvSelectedTip, mRvSelected, mIvNext, mFlBanner, guideStub);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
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
