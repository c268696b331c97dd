/*
 * Full-screen, untitled DialogFragment that inflates a layout holding a circular progress bar and
 * starts it once the view exists. The back key runs the optional CancelListener and then dismisses
 * without requiring saved state. show() skips the call when already added. If the normal show
 * throws because state was saved, it adds the fragment through a state-loss commit instead.
 */
package com.garrilia.story.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.garrilia.story.android.R;

public final class RewardLoadingDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    public CircleProgressBar progressBar;
    public CancelListener cancelListener;

    /**
     * Clears the DialogFragment cancelable flag.
     */
    public final void disableCancel() {
        super.setCancelable(false);
    }

    @Override
    public final void show(FragmentManager manager,
                           String tag) {
        if (!this.isAdded()) {
            try {
                super.show(manager, tag);
            } catch (IllegalStateException exception) {
                // A destroyed manager cannot take a transaction, so the dialog is simply not shown
                // then.
                if (!manager.isDestroyed()) {
                    manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
                }
            }
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        super.setStyle(DialogFragment.STYLE_NO_TITLE,
                R.style.FragmentDialogFullScreen);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater,
                                   ViewGroup viewGroup,
                                   Bundle bundle) {
        View inflate = layoutInflater.inflate(com.garrilia.story.android.R.layout.layout_loading_reward_dialog, viewGroup, false);
        // May stay null if the layout lacks the id, hence the null check before show().
        progressBar = inflate.findViewById(com.garrilia.story.android.R.id.circle_progress_bar);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view,
                                    Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.getContext();
        CircleProgressBar circleProgressBar = progressBar;
        if (circleProgressBar != null) {
            circleProgressBar.show();
        }
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The dialog exists only after creation, so the key listener is attached here rather
            // than in onCreateView.
            dialog.setOnKeyListener(this);
        }

    }


    @Override
    public final boolean onKey(DialogInterface dialogInterface,
                               int i,
                               KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK; other keys return false so default handling continues, and
        // the key's action is not checked.
        if (i != 4) {
            return false;
        }
        CancelListener callback = cancelListener;
        if (callback != null) {
            callback.onCancel();
        }
        // Runs after the callback, so the listener sees the dialog still attached.
        dismissAllowingStateLoss();
        return true;
    }


    public interface CancelListener {
        public void onCancel();
    }
}
