package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.InflateException;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import com.garrilia.story.android.StringCodec;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

/**
 * 通用的双选项视图
 */
public final class BaseChooseDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    final class CancelClickListener implements View.OnClickListener {
        public final void onClick(View view) {
            BaseChooseDialog.this.dismissAllowingStateLoss();
            Function0<Unit> function02 = BaseChooseDialog.this.onCancel;
            if (function02 != null) {
                Unit invoke2 = function02.invoke();
            }
            Function0<Unit> function03 = BaseChooseDialog.this.onDismiss;
            if (function03 != null) {
                Unit invoke3 = function03.invoke();
            }
        }
    }

    final class ConfirmClickListener implements View.OnClickListener {
        public final void onClick(View view) {
            BaseChooseDialog.this.dismissAllowingStateLoss();
            Function0<Unit> function0 = BaseChooseDialog.this.onConfirm;
            if (function0 != null) {
                Unit invoke = function0.invoke();
            }
            Function0<Unit> function02 = BaseChooseDialog.this.onDismiss;
            if (function02 != null) {
                Unit invoke2 = function02.invoke();
            }
        }
    }

    public static final Builder Companion = new Builder(null);
    private static final String TAG = StringCodec.decode("");
    private View contentView;
    private Function0<Unit> onBack;
    private Function0<Unit> onCancel;
    private Function0<Unit> onConfirm;
    private Function0<Unit> onDismiss;
    private Function0<Unit> onShow;
    private HashMap viewCache;

    public static final class Builder {
        private Builder() {
        }

        public Builder(DefaultConstructorMarker marker) {
            this();
        }

        public final BaseChooseDialog create() {
            return new BaseChooseDialog();
        }
    }

    private final void bindButtons() {
        View findViewById;
        View findViewById2;
        View view = this.contentView;
        if (!(view == null || (findViewById2 = view.findViewById(R.id.a3d)) == null)) {
            findViewById2.setOnClickListener(new ConfirmClickListener());
        }
        View view2 = this.contentView;
        if (view2 != null && (findViewById = view2.findViewById(R.id.a1r)) != null) {
            findViewById.setOnClickListener(new CancelClickListener());
        }
    }

    // Fallback for when show() fails because the state was already saved
    private final void showAllowingStateLoss(FragmentManager fragmentManager, String tag) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, StringCodec.decode(""));
        beginTransaction.add(this, tag);
        beginTransaction.commitAllowingStateLoss();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final View getContentView() {
        return this.contentView;
    }

    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(1, R.style.g6);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringCodec.decode(""));
        View view = this.contentView;
        if (view == null) {
            throw new InflateException(StringCodec.decode(""));
        }
        return view;
    }

    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i != 4) {
            return false;
        }
        Function0<Unit> function05 = this.onBack;
        if (function05 != null) {
            Unit invoke = function05.invoke();
        }
        Function0<Unit> function0 = this.onDismiss;
        if (function0 != null) {
            Unit invoke2 = function0.invoke();
        }
        dismissAllowingStateLoss();
        return true;
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringCodec.decode(""));
        super.onViewCreated(view, bundle);
        Function0<Unit> function0 = this.onShow;
        if (function0 != null) {
            Unit invoke = function0.invoke();
        }
        bindButtons();
    }

    public final BaseChooseDialog setContentView(View view) {
        Intrinsics.checkNotNullParameter(view, StringCodec.decode(""));
        this.contentView = view;
        return this;
    }

    public final BaseChooseDialog setOnCancel(Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, StringCodec.decode(""));
        this.onCancel = function0;
        return this;
    }

    public final BaseChooseDialog setOnConfirm(Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, StringCodec.decode(""));
        this.onConfirm = function0;
        return this;
    }

    public final void showDialog(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringCodec.decode(""));
        show(fragmentManager, BaseChooseDialog.class.getName());
    }

    @Override // androidx.fragment.app.DialogFragment
    public void show(FragmentManager fragmentManager, String tag) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringCodec.decode(""));
        if (isAdded()) {
            return;
        }
        try {
            super.show(fragmentManager, tag);
        } catch (IllegalStateException unused) {
            if (!fragmentManager.isDestroyed()) {
                showAllowingStateLoss(fragmentManager, tag);
            }
        }
    }
}
