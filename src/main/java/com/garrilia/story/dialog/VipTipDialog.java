/*
 * Shows a dialog pinned to the bottom of the screen that spans its width and wraps its content
 * height, describing VIP status. onViewCreated fills the title, adding the permanent label when
 * the billing manager reports an in-app purchase. It also fills insAccountText and
 * facebookAccountText with account names, and binds VipTipClickListener instances 0 to 4 to the
 * close, primary and secondary buttons and the two follow rows. Back dismisses the dialog without
 * any callback, and show falls back to a state-loss commit.
 */
package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutVipTipDialogBinding;

import renvolix.PropertyReference;
import renvolix.CommonUtils2;
import renvolix.BillingManager2;
import renvolix.ExperimentConfig;
import renvolix.FragmentField;
import renvolix.MediaUtil;
import renvolix.VipTipClickListener;
import renvolix.VipTipDialogBinder;
import renvolix.SubHelper;
import renvolix.ViewBindingDelegate;

public final class VipTipDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    /**
     * The single reference that getBinding passes to browser.getValue.
     */
    public static final FragmentField[] delegatedProperties = {new PropertyReference(VipTipDialog.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/LayoutVipTipDialogBinding;")};
    public final ViewBindingDelegate browser;
    public boolean isVip;

    public VipTipDialog() {
        super();
        this.browser = new ViewBindingDelegate(this, VipTipDialogBinder.BINDER);
    }

    public final LayoutVipTipDialogBinding getBinding() {
        FragmentField property = delegatedProperties[0];
        return (LayoutVipTipDialogBinding) this.browser.getValue(this, property);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            dismissAllowingStateLoss();
            return;
        }
        // Colour 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Gravity 80 is Gravity.BOTTOM, width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT, so
        // the dialog spans the width at the bottom of the screen.
        attributes.gravity = 80;
        attributes.width = -1;
        attributes.height = -2;
        window.setAttributes(attributes);
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setOnKeyListener(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.layout_vip_tip_dialog, viewGroup, false);
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Only the back key (4) is taken, and it closes the dialog without running any callback.
        if (i != 4) {
            return false;
        }
        dismissAllowingStateLoss();
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        boolean permanent;
        // Permanent VIP is the in-app (lifetime) purchase, read from the lazy billing manager.
        {
            BillingManager2 billingManager = (BillingManager2) ((kotlin.Lazy) BillingManager2.lock).getValue();
            permanent = billingManager.isHasInApp();
        }
        // Without the in-app purchase an empty string goes into the title format, so the title has
        // no permanent label.
        String string = permanent ? view.getContext().getString(R.string.permanent) : "";
        TextView textView = getBinding().titleText;
        textView.setText(view.getContext().getString(R.string.vip_tip_title, new Object[]{string}));
        getBinding().closeButton.setOnClickListener(new VipTipClickListener(this, 0));
        getBinding().primaryButton.setOnClickListener(new VipTipClickListener(this, 1));
        getBinding().secondaryButton.setOnClickListener(new VipTipClickListener(this, 2));
        // MediaUtil supplies the account name that is inserted into follow_app_title.
        getBinding().insAccountText.setText(getString(R.string.follow_app_title, new Object[]{MediaUtil.getInsAccount()}));
        TextView textView2 = getBinding().facebookAccountText;
        SystemClock.elapsedRealtime();
        // The name comes from the facebook.account key of story_config.prop; ExampleStoryApp is
        // both the default and the fallback when null comes back.
        String property = ExperimentConfig.getProperty("story_config.prop", "facebook.account", "ExampleStoryApp");
        textView2.setText(getString(R.string.follow_app_title, new Object[]{property == null ? "ExampleStoryApp" : property}));
        // Indexes 3 and 4 go to the two follow rows, after 0 to 2 for the close, primary and
        // secondary buttons.
        getBinding().insFollowLayout.setOnClickListener(new VipTipClickListener(this, 3));
        getBinding().facebookFollowLayout.setOnClickListener(new VipTipClickListener(this, 4));
    }

    @Override
    public final void show(FragmentManager fragmentManager, String str) {
        // A show is ignored while this instance is already added.
        if (!isAdded()) {
            try {
                super.show(fragmentManager, str);
            } catch (IllegalStateException e) {
                // State already saved: commit allowing state loss instead.
                if (!fragmentManager.isDestroyed()) {
                    // Fallback commit after the normal show threw; nothing happens when the
                    // manager is destroyed.
                    FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
                    beginTransaction.add(this, str);
                    beginTransaction.commitAllowingStateLoss();
                }
            }
        }
    }
}
