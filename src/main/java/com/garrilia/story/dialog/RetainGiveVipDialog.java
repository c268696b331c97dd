package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.ads.R;
import com.garrilia.story.android.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RetainGiveVipDialog extends DialogFragment implements DialogInterface.OnKeyListener {

    public static final Companion Companion = new Companion(null);

    private Function0<Unit> onShowCallback;

    private Function0<Unit> onDismissCallback;

    private Function0<Unit> onCancelCallback;

    private Function0<Unit> onCloseCallback;

    private Function0<Unit> onBuyCallback;

    public static final class Companion {

        private Companion() {
        }

        public final RetainGiveVipDialog newInstance() {
            return new RetainGiveVipDialog();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FragmentDialogFullScreen);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setOnKeyListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        return layoutInflater.inflate(com.garrilia.story.android.R.layout.dialog_limit_free, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        super.onViewCreated(view, bundle);
        Function0<Unit> function0 = this.onShowCallback;
        if (function0 != null) {
            function0.invoke();
        }
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, StringDecoder.decode(""));
        bindViews(context);
    }

    private final void bindViews(Context context) {
        View view2 = getView();
        ((ConstraintLayout) (view2 == null ? null : view2.findViewById(com.garrilia.story.android.R.id.tv_buy))).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view3) {
                if (onBuyCallback != null) {
                    onBuyCallback.invoke();
                }
                if (onDismissCallback != null) {
                    onDismissCallback.invoke();
                }
            }
        });
        View view3 = getView();
        ((TextView) (view3 == null ? null : view3.findViewById(com.garrilia.story.android.R.id.view_close))).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view4) {
                if (onCloseCallback != null) {
                    onCloseCallback.invoke();
                }
                if (onDismissCallback != null) {
                    onDismissCallback.invoke();
                }
                dismissAllowingStateLoss();
            }
        });
        View view4 = getView();
        TextView textView = (TextView) (view4 == null ? null : view4.findViewById(com.garrilia.story.android.R.id.tv_desc));
        textView.setText(getString(com.garrilia.story.android.R.string.free_a_limited_time_desc, Integer.valueOf(1)));
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
        if (isAdded()) {
            return;
        }
        try {
            super.show(fragmentManager, str);
        } catch (IllegalStateException unused) {
            if (!fragmentManager.isDestroyed()) {
                addToTransaction(fragmentManager, str);
            }
        }
    }

    public final void showDialog(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
        show(fragmentManager, RetainGiveVipDialog.class.getName());
    }

    private final void addToTransaction(FragmentManager fragmentManager, String str) {
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, StringDecoder.decode(""));
        beginTransaction.add(this, str);
        beginTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i != 4) {
            return false;
        }
        if (this.onCancelCallback != null) {
            onCancelCallback.invoke();
        }
        if (this.onDismissCallback != null) {
            onDismissCallback.invoke();
        }
        dismissAllowingStateLoss();
        return true;
    }

    public final RetainGiveVipDialog setOnShowCallback(Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, StringDecoder.decode(""));
        this.onShowCallback = function0;
        return this;
    }

    public final RetainGiveVipDialog setOnBuyCallback(Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, StringDecoder.decode(""));
        this.onBuyCallback = function0;
        return this;
    }

}
