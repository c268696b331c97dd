/*
 * Full-screen, title-less dialog fragment showing a circular progress bar. show(manager) passes
 * through a 500 ms debounce into show(manager, tag), which skips an instance already added and
 * falls back to a state-loss commit if the normal show fails. A back press notifies the optional
 * CancelListener and then dismisses the dialog.
 */
package com.garrilia.story.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.dialog.BaseDialogFragment;

import renvolix.DialogDebounce;

public final class LoadingDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {

    public CircleProgressBar progressBar;

    public CancelListener cancelListener;

    public final void updateCancelable(boolean cancelable) {
        super.setCancelable(cancelable);

    }


    // Ignores show requests made within 500 ms of the previous one.
    public final void showWithDebounce(FragmentManager manager) {
        long tmp = System.currentTimeMillis();
        // The timestamp lives in a static field, so every LoadingDialog instance shares it: if the
        // last show was at 1000 ms, a call at 1400 ms is dropped, while one at 1600 ms shows and
        // stores 1600.
        if (Math.abs( tmp - DialogDebounce.timestampF) > 500) {
            DialogDebounce.timestampF = tmp;
            show(manager, LoadingDialog.class.getName());
        }
    }

    /** updateCancelable in the builder form that the make-same screen chains. */
    public final LoadingDialog setCancelableOutside(boolean cancelable) {
        updateCancelable(cancelable);
        return this;
    }

    public final void setOnCancelListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    /** The one-argument show: showWithDebounce. */
    public final void show(FragmentManager manager) {
        showWithDebounce(manager);
    }

    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because the style must be set before the dialog is created.
        setStyle( STYLE_NO_TITLE, R.style.FragmentDialogFullScreen);
    }

    public final View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        View v = inflater.inflate( R.layout.layout_loading_dialog, container, false);
        progressBar = v.findViewById( R.id.circle_progress_bar);
        return v;
    }

    public final boolean onKey( DialogInterface dialog, int keyCode, KeyEvent event) {
        // Other keys are not consumed and keep their default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            if (cancelListener != null) {
                 CancelListener cc = cancelListener;
                 cc.onCancel();
            }

            // Returning true consumes the back key, so the dialog's own cancel handling doesn't
            // also run; allowing state loss means dismissing after state save doesn't throw.
            dismissAllowingStateLoss();
            return true;
        }
    }

    public final void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog st = getDialog();
        if (st != null) {
            // getDialog is null when the fragment isn't shown as a dialog, so the back handler is
            // attached only when a dialog exists.
            st.setOnKeyListener( this);
        }

        CircleProgressBar bar = progressBar;
        if (bar != null) {
            bar.show();
        }

    }

    public final void show( FragmentManager manager,  String tag) {
        try {
            if (!isAdded()) {
                changeManager(manager, this);
                super.show(manager, tag);
            }
        } catch (IllegalStateException ex) {
            // super.show commits normally and throws IllegalStateException once state is saved;
            // this adds the fragment with a state-loss commit instead, unless the manager is
            // already destroyed.
            if (!manager.isDestroyed()) {
                FragmentTransaction transaction = manager.beginTransaction();
                 LoadingDialog v = this;
                transaction.add( v, tag);
                transaction.commitAllowingStateLoss();
            }
        }
    }

    public interface CancelListener {
        void onCancel();
    }
}
