/*
 * Provides the shared activity base for the account screens. onCreate applies locale, portrait
 * orientation and the translucent window flags only when an AccountPartApi is registered in
 * ApiHolder.current. setContentView then calls the onLayoutLoaded, onViewsBound and onPageReady
 * hooks in that order for subclasses. showLoading and dismissLoading share one lazily built
 * full-screen loading dialog kept in loadingDialog.
 */
package org.n.account.core.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import renvolix.ApiHolder;
import renvolix.BackKeyListener;
import renvolix.LogUtil;

import org.n.account.parts.api.AccountPartApi;

public abstract class BaseActivity extends AppCompatActivity {
    public void readPageFrom(Intent intent) {
        intent.getStringExtra("_page_from");
    }

    public void onViewsBound() {
    }

    public void onLayoutLoaded() {
    }

    /**
     * Asks the registered account API; without one it logs the init reminder and reports an opaque
     * window.
     */
    public boolean isWindowTranslucent() {
        AccountPartApi api =
                ApiHolder.current.get();
        if (api != null) {
            return api.windowIsTranslucent();
        }
        LogUtil.log("AccountApiProvider.init() must be called before using");
        return false;
    }

    public void onPageReady() {
    }

    public final void showLoading(String msgText, boolean cancelable) {
        // The dialog is built once and reused until dismissLoading clears the field; the layout of
        // -1 by -1 makes it fill the window.
        if (loadingDialog == null) {
            Dialog dialog =
                    new Dialog(this, com.garrilia.story.android.R.style.AccountCoreDialog);
            dialog.setContentView(com.garrilia.story.android.R.layout.cd_loading_progress);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(true);
            dialog.getWindow().setLayout(-1, -1);
            loadingDialog = dialog;
        }
        TextView msgView = loadingDialog.findViewById(com.garrilia.story.android.R.id.content);

        msgView.setText(msgText);
        loadingDialog.setCancelable(cancelable);
        // A cancelable dialog uses default back handling, while a non-cancelable one gets a
        // BackKeyListener installed instead.
        if (cancelable) {
            loadingDialog.setOnKeyListener(null);
        } else {
            loadingDialog.setOnKeyListener(new BackKeyListener());
        }

        final Dialog dialog = loadingDialog;
        if (dialog != null) {
            try {
                Context ctx = dialog.getContext();
                // Showing a dialog on a finishing activity can throw, so the call is skipped in
                // that case, and any other failure is swallowed.
                if (ctx != null
                        && ctx instanceof Activity
                        && ((Activity) ctx).isFinishing()) {
                    return;
                }
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AccountPartApi api =
                ApiHolder.current.get();
        if (api != null) {
            api.checkLocaleAndUpdate(getResources());
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Only runs when the API is present, because isWindowTranslucent would otherwise log
            // the reminder a second time and return false.
            if (isWindowTranslucent()) {
                // translucent status bar with a full-screen, no-limits layout
                getWindow().addFlags(67178240);
            }
            readPageFrom(getIntent());
        } else {
            LogUtil.log("AccountApiProvider.init() must be called before using");
        }
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The hooks run synchronously after inflation, so subclasses can look up views in
        // onViewsBound.
        onLayoutLoaded();
        onViewsBound();
        onPageReady();
    }

    public final void dismissLoading() {
        final Dialog dialog = loadingDialog;
        if (dialog != null) {
            try {
                Context ctx = dialog.getContext();
                // Dismisses only a dialog that is visible and whose activity is not finishing.
                if ((ctx == null
                        || !(ctx instanceof Activity)
                        || !((Activity) ctx).isFinishing())
                        && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Throwable ignored) {
            }
        }
        // Cleared in every case, so the next showLoading builds a fresh dialog.
        loadingDialog = null;
    }

    // ----- view related api
    public Dialog loadingDialog;
}
