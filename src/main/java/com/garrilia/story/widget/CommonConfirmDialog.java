/*
 * Wraps an AlertDialog built from a custom layout with a title, an optional description, a confirm
 * button and a close control. The constructor does all the setup, and show and hide then delegate
 * to DialogUtils. setConfirmText and setCancelable adjust the dialog after it is built. Click
 * handling lives in separate listener classes that receive this wrapper and reach the stored
 * callback through the static getCallback accessor.
 */
package com.garrilia.story.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrilia.story.android.R;

import renvolix.DialogUtils;

public class CommonConfirmDialog {

    private AlertDialog dialog;
    private TextView mButtonView;
    private DialogClickCallback mCallback;

    public CommonConfirmDialog(Context context, CharSequence title, CharSequence desc, final DialogClickCallback clickCallback) {
        mCallback = clickCallback;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_common_confirm, null, false);

        dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        // Back presses and outside touches do not dismiss it by default; setCancelable can relax
        // this after construction.
        dialog.setCancelable(false);

        ((TextView) view.findViewById(R.id.common_confirm_dialog_title)).setText(title);
        // TextUtils.isEmpty treats null and zero-length text alike, so either one hides the
        // description view instead of leaving a blank gap.
        if (TextUtils.isEmpty(desc)) {
            view.findViewById(R.id.common_confirm_dialog_desc).setVisibility(View.GONE);
        } else {
            ((TextView) view.findViewById(R.id.common_confirm_dialog_desc)).setText(desc);
        }

        // Kept in a field so setConfirmText can relabel the button later.
        mButtonView = (TextView) view.findViewById(R.id.common_confirm_dialog_confirm);
        mButtonView.setOnClickListener(new CommonConfirmDialogConfirmListener(this));

        view.findViewById(R.id.common_confirm_dialog_close).setOnClickListener(new CommonConfirmDialogCloseListener(this));
    }

    public void setCancelable(boolean cancelable) {
        Dialog dialog = this.dialog;
        if (dialog == null) {
            return;
        }
        dialog.setCancelable(cancelable);
    }

    public void setConfirmText(CharSequence text) {
        if (dialog == null) {
            return;
        }
        mButtonView.setText(text);
    }

    public boolean isShowing() {
        if (null != dialog && dialog.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    public void show() {
        DialogUtils.showDialog(dialog);
    }

    public void hide() {
        DialogUtils.dismissDialog(dialog);
    }

    /**
     * The access is static so that listener classes holding a CommonConfirmDialog can fetch its
     * private callback.
     */
    public static DialogClickCallback getCallback(CommonConfirmDialog dialog) {
        return dialog.mCallback;
    }

    public interface DialogClickCallback {
        void onConfirmClick();
        void onCloseClick();
    }
}
