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

import e.f.b.n;
import e.x;

import java.util.HashMap;

/**
 * 通用的双选项视图
 */
public final class BaseChooseDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    final class CancelClickListener implements View.OnClickListener {
        public final void onClick(View view) {
            BaseChooseDialog.this.dismissAllowingStateLoss();
            e.f.a.a_2<x> function02 = BaseChooseDialog.this.onCancel;
            if (function02 != null) {
                x invoke2 = function02.invoke();
            }
            e.f.a.a_2<x> function03 = BaseChooseDialog.this.onDismiss;
            if (function03 != null) {
                x invoke3 = function03.invoke();
            }
        }
    }

    final class ConfirmClickListener implements View.OnClickListener {
        public final void onClick(View view) {
            e.f.a.a_2<x> function0 = BaseChooseDialog.this.onConfirm;
            if (function0 != null) {
                x invoke = function0.invoke();
            }
            e.f.a.a_2<x> function02 = BaseChooseDialog.this.onDismiss;
            if (function02 != null) {
                x invoke2 = function02.invoke();
            }
        }
    }

    public static final Builder Companion = new Builder(null);
    private static final String TAG = StringCodec.decode("");
    private View contentView;
    private e.f.a.a_2<x> onBack;
    private e.f.a.a_2<x> onCancel;
    private e.f.a.a_2<x> onConfirm;
    private e.f.a.a_2<x> onDismiss;
    private e.f.a.a_2<x> onShow;
    private HashMap viewCache;

    public static final class Builder {
        private Builder() {
        }

        public Builder(e.f.b.g_2 marker) {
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
        n.a(beginTransaction, StringCodec.decode(""));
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
        n.c(layoutInflater, StringCodec.decode(""));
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
        e.f.a.a_2<x> function05 = this.onBack;
        if (function05 != null) {
            x invoke = function05.invoke();
        }
        e.f.a.a_2<x> function0 = this.onDismiss;
        if (function0 != null) {
            x invoke2 = function0.invoke();
        }
        dismissAllowingStateLoss();
        return true;
    }

    public void onViewCreated(View view, Bundle bundle) {
        n.c(view, StringCodec.decode(""));
        super.onViewCreated(view, bundle);
        e.f.a.a_2<x> function0 = this.onShow;
        if (function0 != null) {
            x invoke = function0.invoke();
        }
        bindButtons();
    }

    public final BaseChooseDialog setContentView(View view) {
        n.c(view, StringCodec.decode(""));
        this.contentView = view;
        return this;
    }

    public final BaseChooseDialog setOnCancel(e.f.a.a_2<x> function0) {
        n.c(function0, StringCodec.decode(""));
        this.onCancel = function0;
        return this;
    }

    public final BaseChooseDialog setOnConfirm(e.f.a.a_2<x> function0) {
        n.c(function0, StringCodec.decode(""));
        this.onConfirm = function0;
        return this;
    }

    public final void showDialog(FragmentManager fragmentManager) {
        n.c(fragmentManager, StringCodec.decode(""));
        show(fragmentManager, BaseChooseDialog.class.getName());
    }

    @Override // androidx.fragment.app.DialogFragment
    public void show(FragmentManager fragmentManager, String tag) {
        n.c(fragmentManager, StringCodec.decode(""));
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
