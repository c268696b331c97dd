/*
 * Shows a full-screen, untitled welcome-back dialog with an award button and a cancel button,
 * using callbacks set by the caller. onViewCreatedCallback runs once the view exists. Each button
 * goes through onButtonClick, which runs that button's callback and closes the dialog, and back
 * runs onBackCallback and closes it as well. The binding is read through bindingDelegate with the
 * single entry of delegatedProperties. show skips an instance that is already added and falls back
 * to a state-loss commit.
 */
package com.garrilia.story.dialog;

import android.app.Dialog;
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
import com.garrilia.story.android.databinding.LayoutWelcomeBackBinding;

import kotlin.jvm.functions.Function0;

import renvolix.PropertyReference;
import renvolix.WelcomeBackBindingFunction2;
import renvolix.FragmentField;
import renvolix.ViewBindingDelegate;

public final class WelcomeBackDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    public static final FragmentField[] delegatedProperties = {new PropertyReference(WelcomeBackDialog.class, "binding", "getBinding()Lcom/garrilia/story/android/databinding/LayoutWelcomeBackBinding;")};
    public final ViewBindingDelegate bindingDelegate;
    public Function0 onBackCallback;
    /**
     * Run by the cancel button. onDismissCallback is run by the award button, not by a plain
     * dismiss, because this class does not override onDismiss.
     */
    public Function0 onCancelCallback;
    public Function0 onDismissCallback;
    public Function0 onViewCreatedCallback;

    public WelcomeBackDialog() {
        super();
        WelcomeBackBindingFunction2 wakelockFunction = WelcomeBackBindingFunction2.INSTANCE;
        this.bindingDelegate = new ViewBindingDelegate(this, wakelockFunction);
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is STYLE_NO_TITLE. The theme sets the window up, so onActivityCreated only adds
        // the key listener.
        this.setStyle(1, R.style.FragmentDialogFullScreen);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.layout_welcome_back, container, false);
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // The back callback runs before the dismiss, and returning true keeps the dialog's own
        // back handling from also running.
        Function0 cb = this.onBackCallback;
        if (cb != null) {
            cb.invoke();
        }
        this.dismissAllowingStateLoss();
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Function0 cb = this.onViewCreatedCallback;
        if (cb != null) {
            cb.invoke();
        }
        // The binding is fetched through the delegate on each access rather than kept in a field.
        View awardText = ((LayoutWelcomeBackBinding) this.bindingDelegate.getValue(this, delegatedProperties[0])).awardButton;
        // The award button maps to action 0 and the cancel button to 1 in onButtonClick.
        View.OnClickListener awardListener = v -> onButtonClick(0);
        awardText.setOnClickListener(awardListener);
        View cancelButton = ((LayoutWelcomeBackBinding) this.bindingDelegate.getValue(this, delegatedProperties[0])).btnCancel;
        View.OnClickListener cancelListener = v -> onButtonClick(1);
        cancelButton.setOnClickListener(cancelListener);
    }

    // 0 takes the award, 1 cancels; either runs its callback and closes the dialog.
    private void onButtonClick(int action) {
        // Any action other than 0 selects onCancelCallback.
        Function0 cb = action == 0 ? this.onDismissCallback : this.onCancelCallback;
        if (cb != null) {
            cb.invoke();
        }
        // Allowing state loss lets a click close the dialog without throwing even after the state
        // has been saved.
        this.dismissAllowingStateLoss();
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // An instance that is already added is not shown again.
        if (this.isAdded()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // State already saved: commit allowing state loss instead.
            if (!manager.isDestroyed()) {
                // Only reached after the normal show threw and while the manager is alive;
                // otherwise nothing is shown.
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }
}
