/*
 * Wraps a layout rooted in a ConstraintLayout and keeps only its delete icon; bind requires the
 * icon, a RecyclerView and a TextView to exist, in that order, and otherwise reports the first
 * missing ID.
 */
package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

import renvolix.ErrorReporter;

public final class LayoutSearchHistoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivDel;

    public LayoutSearchHistoryBinding(ConstraintLayout rootView, ImageView ivDel) {
        this.rootView = rootView;
        this.ivDel = ivDel;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static LayoutSearchHistoryBinding bind(View rootView) {
        // i starts at iv_del, so a missing icon is reported by that ID; later branches overwrite i
        // only when their own view is absent.
        int i = R.id.iv_del;
        ImageView ivDel = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_del);
        if (ivDel != null) {
            // The recycler and tv_record are only checked, never stored; with iv_del and
            // recycler_history found but tv_record absent, i becomes tv_record.
            if (((RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_history)) == null) {
                i = R.id.recycler_history;
            } else if (((TextView) ViewBindings.findChildViewById(rootView, R.id.tv_record)) != null) {
                return new LayoutSearchHistoryBinding((ConstraintLayout) rootView, ivDel);
            } else {
                i = R.id.tv_record;
            }
        }
        // If ErrorReporter.fail returns, bind yields null, so callers must handle a null binding.
        ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        return null;
    }
}
