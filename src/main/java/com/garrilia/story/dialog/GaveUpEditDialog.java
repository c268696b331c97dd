/*
 * Runs a full-screen DialogFragment whose window is sized, coloured and left undimmed in
 * onActivityCreated, once the dialog's window exists. Each view access goes through getBinding,
 * which reads the typed binding from a property delegate. Each of the five tappable views gets its
 * own DialogClickListener built from this fragment and an index from 0 to 4, and that listener
 * decides what the tap does. The back key and show follow the same dismiss and state-loss rules as
 * the other dialogs in this package.
 */
package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.android.databinding.LayoutGaveupEditBinding;

import renvolix.ConfigArray;
import renvolix.DialogClickListener;
import renvolix.LayoutGaveupEditBinder;
import renvolix.MakeStoryActionHandler;
import renvolix.PropertyReference;
import renvolix.AnalyticsTracker;
import renvolix.ZeroArgFunction;
import renvolix.ViewBindingDelegate;

/**
 * Centered full-screen dialog with a close button and four reason buttons (ineffective, material,
 * music, template). The back key dismisses it.
 */
public final class GaveUpEditDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    /**
     * The only property descriptor; getBinding always passes entry 0 to the delegate.
     */
    public static final ConfigArray[] bindingDelegates = {new PropertyReference(GaveUpEditDialog.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/LayoutGaveupEditBinding;")};
    public ZeroArgFunction confirmCallback;
    public MakeStoryActionHandler cancelCallback;
    public final ViewBindingDelegate binding;

    public static final AnalyticsTracker sizeRule = new AnalyticsTracker(18);

    public GaveUpEditDialog() {
        // LayoutGaveupEditBinder maps the inflated root onto LayoutGaveupEditBinding when the
        // delegate is first read.
        binding = new ViewBindingDelegate(this, LayoutGaveupEditBinder.INSTANCE);
    }

    /**
     * Valid only between onCreateView and onDestroyView, because the binding wraps the fragment's
     * view.
     */
    public final LayoutGaveupEditBinding getBinding() {
        return (LayoutGaveupEditBinding) binding.getValue(this, bindingDelegates[0]);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Window window;
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }
        // With no dialog or no window there is nothing to style, so the fragment is dismissed
        // instead of being shown unstyled.
        if (window == null) {
            dismissAllowingStateLoss();
            return;
        }
        // A colour resource set as the window background fills the whole match-parent window.
        window.setBackgroundDrawableResource(R.color.color_B8121212);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A dimAmount of 0 leaves the
        // window background drawable as the only backdrop.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.dimAmount = 0.0F;
        // The changed attributes take effect only when they are written back to the window.
        window.setAttributes(layoutParams);
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // The dialog is fetched again before the listener is attached, and a null dialog is
            // skipped.
            dialog2.setOnKeyListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.layout_gaveup_edit, viewGroup, false);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK. It dismisses even after state is saved, and other keys
        // return false.
        if (i == 4) {
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Index 0 is the close icon and indices 1 to 4 are the four reason views. The listener's
        // behaviour depends on this pairing, so reordering the indices changes what each tap does.
        getBinding().ivCancel.setOnClickListener(new DialogClickListener(this, 0));
        getBinding().tvIneffective.setOnClickListener(new DialogClickListener(this, 1));
        getBinding().tvMaterial.setOnClickListener(new DialogClickListener(this, 2));
        getBinding().tvMusic.setOnClickListener(new DialogClickListener(this, 3));
        getBinding().tvTemplate.setOnClickListener(new DialogClickListener(this, 4));
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        // A second call while the fragment is added does nothing. If the normal show throws
        // IllegalStateException, the fragment is added again with commitAllowingStateLoss, unless
        // the manager is destroyed.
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
