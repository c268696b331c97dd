package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

/**
 * The weekly offer dialog's views: the root (dialogRoot), the loading progress (progressView), the
 * close button (c), the buy button (d), the offer picture (f), the price panel shown once products
 * arrive (g) and the price text on the buy button (h).
 */
public final class LayoutSetMealDialogBinding implements ViewBinding {
    public final FrameLayout dialogRoot;
    public final ProgressBar progressView;
    public final ImageView c;
    public final LinearLayout d;
    public final ImageView f;
    public final LinearLayout g;
    public final TextView h;

    public LayoutSetMealDialogBinding(FrameLayout dialogRoot, ProgressBar progressView, ImageView c,
            LinearLayout d, ImageView f, LinearLayout g, TextView h) {
        this.dialogRoot = dialogRoot;
        this.progressView = progressView;
        this.c = c;
        this.d = d;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public View getRoot() {
        return dialogRoot;
    }

    public static LayoutSetMealDialogBinding bind(View rootView) {
        int id = R.id.progress_view;
        ProgressBar progressView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (progressView != null) {
            id = R.id.iv_close;
            ImageView c = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (c != null) {
                id = R.id.ll_buy;
                LinearLayout d = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (d != null) {
                    id = R.id.iv_set_meal_bg;
                    ImageView f = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (f != null) {
                        id = R.id.ll_price;
                        LinearLayout g = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (g != null) {
                            id = R.id.tv_price;
                            TextView h = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (h != null) {
                                return new LayoutSetMealDialogBinding((FrameLayout) rootView, progressView, c, d, f, g, h);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
