package com.garrilia.story.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

/**
 * The share screen after an export: its top bar (back, home, done), the normal and first-export
 * headers, and the container of the share fragment.
 */
public final class ActivityVideoShareBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivBack;
    public final ImageView ivHome;
    public final TextView tvDone;
    public final View layoutNormal;
    public final View layoutFirstExport;
    public final FrameLayout mFlContainer;

    public ActivityVideoShareBinding(ConstraintLayout rootView, ImageView ivBack, ImageView ivHome, TextView tvDone,
            View layoutNormal, View layoutFirstExport, FrameLayout mFlContainer) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivHome = ivHome;
        this.tvDone = tvDone;
        this.layoutNormal = layoutNormal;
        this.layoutFirstExport = layoutFirstExport;
        this.mFlContainer = mFlContainer;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static ActivityVideoShareBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_video_share, null, false));
    }

    public static ActivityVideoShareBinding bind(View rootView) {
        int[] ids = {R.id.iv_back, R.id.iv_home, R.id.tv_done, R.id.layout_normal, R.id.layout_first_export, R.id.mFlContainer};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new ActivityVideoShareBinding((ConstraintLayout) rootView, (ImageView) views[0], (ImageView) views[1],
                (TextView) views[2], views[3], views[4], (FrameLayout) views[5]);
    }
}
