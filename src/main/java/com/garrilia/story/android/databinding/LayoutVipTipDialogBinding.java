package com.garrilia.story.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrilia.story.android.R;

import renvolix.ErrorReporter;

/**
 * The VIP tip dialog's views: the close button, the title, the Instagram and Facebook follow rows
 * with their account texts, and the two buttons.
 */
public final class LayoutVipTipDialogBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView closeButton;
    public final TextView titleText;
    public final LinearLayout insFollowLayout;
    public final TextView insAccountText;
    public final LinearLayout facebookFollowLayout;
    public final TextView facebookAccountText;
    public final TextView primaryButton;
    public final TextView secondaryButton;

    public LayoutVipTipDialogBinding(LinearLayout rootView, TextView closeButton, TextView titleText,
            LinearLayout insFollowLayout, TextView insAccountText, LinearLayout facebookFollowLayout,
            TextView facebookAccountText, TextView primaryButton, TextView secondaryButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.insFollowLayout = insFollowLayout;
        this.insAccountText = insAccountText;
        this.facebookFollowLayout = facebookFollowLayout;
        this.facebookAccountText = facebookAccountText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Every view must be present; the error names the first ID that is missing.
     */
    public static LayoutVipTipDialogBinding bind(View view) {
        int id = R.id.tv_close;
        TextView closeButton = ViewBindings.findChildViewById(view, id);
        if (closeButton != null) {
            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.ll_ins_follow;
                LinearLayout insFollowLayout = ViewBindings.findChildViewById(view, id);
                if (insFollowLayout != null) {
                    id = R.id.tv_ins_account;
                    TextView insAccountText = ViewBindings.findChildViewById(view, id);
                    if (insAccountText != null) {
                        id = R.id.ll_facebook_follow;
                        LinearLayout facebookFollowLayout = ViewBindings.findChildViewById(view, id);
                        if (facebookFollowLayout != null) {
                            id = R.id.tv_facebook_account;
                            TextView facebookAccountText = ViewBindings.findChildViewById(view, id);
                            if (facebookAccountText != null) {
                                id = R.id.tv_primary;
                                TextView primaryButton = ViewBindings.findChildViewById(view, id);
                                if (primaryButton != null) {
                                    id = R.id.tv_secondary;
                                    TextView secondaryButton = ViewBindings.findChildViewById(view, id);
                                    if (secondaryButton != null) {
                                        return new LayoutVipTipDialogBinding((LinearLayout) view, closeButton,
                                                titleText, insFollowLayout, insAccountText, facebookFollowLayout,
                                                facebookAccountText, primaryButton, secondaryButton);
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
