/*
 * Sets up a guide dialog once the activity is created by resizing its window and attaching the key
 * listener, and wires its two text views to one click listener class. If no window is available at
 * that point, the dialog dismisses itself instead of showing. Repeated or late show calls are
 * guarded in the same way as the other dialogs.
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
import com.garrilia.story.android.databinding.DialogAppWidgetGuideBinding;

import renvolix.PropertyReference;
import renvolix.FragmentField;
import renvolix.DialogUtils;
import renvolix.ViewBindingDelegate;
import renvolix.AppWidgetGuideClickListener;
import renvolix.AppWidgetGuideBindingFactory;

/**
 * Full-window guide dialog over a tinted backdrop. Back closes it through
 * DialogUtils.dismissSafely.
 */
public final class AppWidgetGuideDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    /**
     * Single property descriptor passed to the binding delegate whenever the binding is looked up.
     */
    public static final FragmentField[] bindingProperties = {new PropertyReference(AppWidgetGuideDialog.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/DialogAppWidgetGuideBinding;")};
    public final ViewBindingDelegate binding;

    public AppWidgetGuideDialog() {
        AppWidgetGuideBindingFactory binder = AppWidgetGuideBindingFactory.INSTANCE;
        this.binding = new ViewBindingDelegate(this, binder);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Window window = null;
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        }

        // Without a window nothing can be styled, so the dialog closes itself, allowing state
        // loss.
        if (window == null) {
            this.dismissAllowingStateLoss();
            return;
        }

        window.setBackgroundDrawableResource(R.color.color_B8121212);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The window is stretched to fill the screen, so the backdrop covers everything behind the
        // dialog.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER;
        // A dim amount of zero leaves the window's own background colour as the only shading.
        attributes.dimAmount = 0f;
        window.setAttributes(attributes);
        Dialog dialog1 = this.getDialog();
        if (dialog1 != null) {
            // Attached once the Dialog exists, so that back key events reach onKey.
            dialog1.setOnKeyListener(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_app_widget_guide, container, false);
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Keys other than back are not consumed and get default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }

        DialogUtils.dismissSafely(this);
        // The back event is consumed after the dismiss request, so the framework's default back
        // handling does not also run.
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((DialogAppWidgetGuideBinding) this.binding.getValue(this, bindingProperties[0])).firstText.setOnClickListener(new AppWidgetGuideClickListener(this, 0));
        ((DialogAppWidgetGuideBinding) this.binding.getValue(this, bindingProperties[0])).secondText.setOnClickListener(new AppWidgetGuideClickListener(this, 1));
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // An already added instance is not shown a second time.
        if (this.isAdded()) {
            return;
        }

        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            if (manager.isDestroyed()) {
                return;
            }

            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }
}
