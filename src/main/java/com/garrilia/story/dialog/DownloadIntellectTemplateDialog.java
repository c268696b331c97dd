/*
 * Shows a transparent, full-screen dialog with a circular progress bar and a cancel button.
 * onCreateView inflates the layout, keeps the progress bar and wires the cancel button to notify
 * cancelListener before dismissing. onViewCreated sizes the window, hooks the back key and starts
 * the progress bar. The back key dismisses only while the dialog is cancelable, so after
 * disableCancelable only the cancel button closes it.
 */
package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.CircleProgressBar;
import com.garrilia.story.widget.dialog.BaseDialogFragment;


public final class DownloadIntellectTemplateDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    /**
     * Stays null until onCreateView finds it in the inflated layout.
     */
    public CircleProgressBar progressBar;
    /**
     * Optional, and called only from the cancel button, not from the back key.
     */
    public DownloadIntellectTemplateDialog.CancelListener cancelListener;
    /**
     * onKey checks isCancelable, so this turns off back-key dismissal; through DialogFragment it
     * also stops outside-touch cancel. The cancel button still dismisses.
     */
    public final void disableCancelable() {
        super.setCancelable(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup view, Bundle bundle) {
        View v = inflater.inflate(R.layout.layout_download_template_dialog, view, false);
        CircleProgressBar circleProgressBar = (CircleProgressBar) v.findViewById(R.id.circle_progress_bar);
        progressBar = circleProgressBar;
        TextView cancelView = (TextView) v.findViewById(com.garrilia.story.android.R.id.tv_cancel);
        // The listener is told first, then the dialog is dismissed; dismissAllowingStateLoss does
        // not throw after the host state is saved.
        cancelView.setOnClickListener(clicked -> {
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
            dismissAllowingStateLoss();
        });
        return v;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        // Back dismissal skips cancelListener, so a caller relying on onCancel is not told about
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.isCancelable()) {
            dismissAllowingStateLoss();
            return true;
        }
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null) {
            window = dialog.getWindow();
        } else {
            window = null;
        }

        // Without a window there is nothing to size or show, so the dialog dismisses itself.
        if (window == null) {
            dismissAllowingStateLoss();
        } else {
            // The transparent background lets only the layout's own drawing show, and MATCH_PARENT
            // in both dimensions makes the window fill the screen.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            Dialog dialog1 = getDialog();
            if (dialog1 != null) {
                dialog1.setOnKeyListener(this);
            }

            view.getContext();
            CircleProgressBar progressBar = this.progressBar;
            if (progressBar != null) {
                // The progress bar starts only after the window is configured, and only if
                // onCreateView found it.
                progressBar.show();
            }
        }

    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        if (isAdded()) {
            return;
        }
        try {
            // changeManager runs inside the try before super.show, so an IllegalStateException
            // from either one reaches the state-loss fallback.
            changeManager(manager, this);
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            if (!manager.isDestroyed()) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.add(this, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public interface CancelListener {
        public void onCancel();
    }
}
