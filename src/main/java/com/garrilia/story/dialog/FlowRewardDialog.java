/*
 * Shows a full-screen, untitled reward dialog with a remotely loaded banner, a confirm button and
 * a close button. The typed layout binding is read through a delegate keyed by the single property
 * reference in bindingDelegates. The back-key listener is attached in onActivityCreated, after the
 * dialog exists, and show protects against adding the fragment twice or after the manager has
 * saved its state.
 */
package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutRewardFreeOuttimeDialogBinding;

import renvolix.ClickDispatchListener;
import renvolix.ClickHandler2;
import renvolix.ConfigArray;
import renvolix.ImageLoadHelper;
import renvolix.PropertyReference;
import renvolix.RewardDialogBindingFunction;
import renvolix.ViewBindingDelegate;

public final class FlowRewardDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Descriptor handed to the delegate on each lookup; index 0 is the only entry.
     */
    public static final ConfigArray[] bindingDelegates = {
        new PropertyReference(FlowRewardDialog.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/LayoutRewardFreeOuttimeDialogBinding;")
    };

    public final ViewBindingDelegate binding;

    public FlowRewardDialog() {
        // The binder turns the inflated root into the typed binding when the delegate is first
        // read.
        binding = new ViewBindingDelegate(this, RewardDialogBindingFunction.BINDER);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Without this listener the back key would bypass onKey and take the dialog's default
            // path.
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, used together with a full-screen theme.
        setStyle(1, R.style.FragmentDialogFullScreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.layout_reward_free_outtime_dialog, viewGroup, false);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. It is consumed and dismisses the dialog even after state is
        // saved. Other keys return false so default handling continues.
        if (i == 4) {
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Context context = getContext();
        // The banner load needs a context, so it is skipped while detached. The two click
        // listeners below are set either way.
        if (context != null) {
            ImageLoadHelper.loadImage$default(context, "https://cdn.example/40b977df/banner/a3b24124bbcc8562303f498d7c7ea7fc.webp",
                    ((LayoutRewardFreeOuttimeDialogBinding) binding.getValue(this, bindingDelegates[0])).ivBanner, null, 24);
        }

        ((LayoutRewardFreeOuttimeDialogBinding) binding.getValue(this, bindingDelegates[0])).tvConfirm.setOnClickListener(new ClickHandler2(this));
        ((LayoutRewardFreeOuttimeDialogBinding) binding.getValue(this, bindingDelegates[0])).ivClose.setOnClickListener(new ClickDispatchListener(this, 12));
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        // An already added fragment is never added again. If the normal show throws
        // IllegalStateException, the same add is retried with commitAllowingStateLoss unless the
        // manager is destroyed.
        if (!isAdded()) {
            try {
                super.show(fragmentManager, str);
            } catch (IllegalStateException unused) {
                if (!fragmentManager.isDestroyed()) {
                    FragmentTransaction fragmentTransactionBeginTransaction = fragmentManager.beginTransaction();
                    fragmentTransactionBeginTransaction.add(this, str);
                    fragmentTransactionBeginTransaction.commitAllowingStateLoss();
                }
            }
        }
    }
}
