package org.n.account.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.TextView;

import org.n.account.core.baseui.R;

public class LoadingDialog2 extends Dialog {
    public LoadingDialog2(Context context, boolean cancelable) {
        super(context, R.style.AccountCoreDialog);
        setContentView(R.layout.cd_loading_progress);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.content)).setText(message);
    }
}
