package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout_make_story_confirm_dialog, made by MakeStoryConfirmBinder: the rounded content
 * panel with its title, message, confirm and cancel buttons, and the close button that draft
 * modes show. getRoot returns the relative layout given to the constructor.
 */
public final class LayoutMakeStoryConfirmDialogBinding implements ViewBinding {
    public final RelativeLayout rootView;
    public final ImageView ivClose;
    public final LinearLayout layoutContent;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvContent;
    public final TextView tvTitle;

    public LayoutMakeStoryConfirmDialogBinding(RelativeLayout rootView, ImageView ivClose, LinearLayout layoutContent,
            TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.layoutContent = layoutContent;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
