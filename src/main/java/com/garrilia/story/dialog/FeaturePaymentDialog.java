package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.CommonStatistickKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeaturePaymentDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    public static final Companion Companion = new Companion(null);
    private Function0<Unit> dismissCallback;
    private Function0<Unit> cancelCallback;
    private Function0<Unit> commitCallback;

    public static final FeaturePaymentDialog newInstance() {
        return Companion.newInstance();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog;
        Window window = (dialog = getDialog()) == null ? null : dialog.getWindow();
        if (window == null) {
            dismissAllowingStateLoss();
            return;
        }
        window.setBackgroundDrawableResource(com.garrilia.story.ads_bus.R.color.color_B8121212);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        attributes.gravity = 80;
        attributes.dimAmount = 0.0f;
        window.setAttributes(attributes);
        dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.layout_feature_payment, viewGroup, false);
    }


    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // 4 is the back key
        if (keyCode == 4) {
            Function0<Unit> dismissCallback = this.dismissCallback;
            if (dismissCallback != null) {
                dismissCallback.invoke();
            }
            dismissAllowingStateLoss();
            return true;
        } else
            return false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindClickListeners();
        CommonStatistickKt.logShow(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null);
    }


    private final void bindClickListeners() {

        ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_cancel_export)))
                .setOnClickListener(v -> {

                    onCancelClick(this, v);
                });


        ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_commit)))
                .setOnClickListener(v -> {

                    onCommitClick(this, v);
                });
    }


    private static final void onCancelClick(FeaturePaymentDialog dialog, View view) {

        CommonStatistickKt.logClick(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null);

        Function0<Unit> cancelCallback = dialog.cancelCallback;
        if (cancelCallback != null) {
            cancelCallback.invoke();
        }

        dialog.dismissAllowingStateLoss();
    }


    private static final void onCommitClick(FeaturePaymentDialog dialog, View view) {

        CommonStatistickKt.logClick(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null);

        Function0<Unit> commitCallback = dialog.commitCallback;
        if (commitCallback != null) {
            commitCallback.invoke();
        }

        dialog.dismissAllowingStateLoss();
    }

    public final FeaturePaymentDialog setCancelCallback(Function0<Unit> callback) {
        this.cancelCallback = callback;
        return this;
    }

    public final FeaturePaymentDialog setCommitCallback(Function0<Unit> callback) {
        this.commitCallback = callback;
        return this;
    }

    public final void showDialog(FragmentManager fragmentManager2) {
        show(fragmentManager2, FeaturePaymentDialog.class.getName());
    }

    @Override
    public void show(FragmentManager fragmentManager2, String str) {
        if (isAdded()) {
            return;
        }
        try {
            super.show(fragmentManager2, str);
        } catch (IllegalStateException ex) {
            if (!fragmentManager2.isDestroyed()) {
                showAllowingStateLoss(fragmentManager2, str);
            }
        }
    }

    private final void showAllowingStateLoss(FragmentManager fragmentManager2, String str) {
        FragmentTransaction fragmentTransaction = fragmentManager2.beginTransaction();
        fragmentTransaction.add(this, str);
        fragmentTransaction.commitAllowingStateLoss();
    }
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FeaturePaymentDialog newInstance() {
            return new FeaturePaymentDialog();
        }
    }
}
