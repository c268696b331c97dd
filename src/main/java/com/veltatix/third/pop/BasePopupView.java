package com.veltatix.third.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** A pop-up of the editor: its layout in a dialog, shown with i() and closed with p(). */
public abstract class BasePopupView {
    protected final Context context;
    private Dialog dialog;
    boolean dismissOnBackPressed = true;
    boolean dismissOnTouchOutside = true;

    protected BasePopupView(Context context) {
        this.context = context;
    }

    protected abstract int getLayoutId();

    /** Binds the pop-up's views. */
    protected abstract void onCreate(View view);

    public BasePopupView i() {
        if (dialog == null) {
            dialog = new Dialog(context);
            View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
            dialog.setContentView(view);
            onCreate(view);
        }
        dialog.setCancelable(dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
        dialog.show();
        return this;
    }

    public void p() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
