package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.Context;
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.widget.CircleProgressBar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DownloadTemplateDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    
    public static final Companion Companion = new Companion(null);
    
    private Listener listener;

    private CircleProgressBar progressBar;

    private final void setupProgress(Context context) {
        CircleProgressBar circleProgressBar = progressBar;
        if (circleProgressBar != null) {
            circleProgressBar.show();
        }
    }

    private final void showAllowingStateLoss(FragmentManager fm, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    private static final void onCancelClick(DownloadTemplateDialog dialog, View view) {
        Listener listener = dialog.listener;
        if (listener != null) {
            listener.onCancelClicked();
        }
        dialog.dismissAllowingStateLoss();
    }

    public final DownloadTemplateDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public final DownloadTemplateDialog setCancelableOption(boolean cancelable) {
        super.setCancelable(cancelable);
        return this;
    }

    public final void showDialog(FragmentManager fm) {
        show(fm, DownloadTemplateDialog.class.getName());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            dismissAllowingStateLoss();
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParam = window.getAttributes();
        layoutParam.gravity = Gravity.BOTTOM;
        layoutParam.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParam.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParam);
        Dialog dialog0 = getDialog();
        if (dialog0 != null) {
            final DownloadTemplateDialog downloadTemplateDialog = this;
            dialog0.setOnKeyListener((DialogInterface.OnKeyListener) downloadTemplateDialog);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.g1, container, false);
        progressBar = view.findViewById(R.id.gj);
        view.findViewById(R.id.aba).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onCancelClick(DownloadTemplateDialog.this, it);
            }
        });
        return view;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || !isCancelable()) return false;
        Listener listener = this.listener;
        if (listener != null) {
            listener.onBackKeyPressed();
        }
        dismissAllowingStateLoss();
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        setupProgress(context);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAdded()) return;
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ignored) {
            // State already saved: fall back to a transaction that tolerates state loss
            if (!manager.isDestroyed()) {
                showAllowingStateLoss(manager, tag);
            }
        }
    }

    public interface Listener {

        public void onCancelClicked();

        public void onBackKeyPressed();

        /**
         * Default implementation of {@link Listener#onCancelClicked()}, which does nothing.
         */
        public final class DefaultImpls {
            public static void onCancelClicked(DownloadTemplateDialog.Listener listener) {
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final DownloadTemplateDialog newInstance() {
            return new DownloadTemplateDialog();
        }
    }
}
