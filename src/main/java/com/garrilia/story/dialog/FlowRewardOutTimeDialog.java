package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.ads.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.garrilia.story.android.StringDecoder;

public final class FlowRewardOutTimeDialog extends DialogFragment implements DialogInterface.OnKeyListener {
    private static final String TAG = com.garrilia.story.android.StringDecoder.a("");
    public static final Companion Companion = new Companion(null);
    private Function0<Unit> createdCallback;

    private Function0<Unit> positiveCallback;
    private Function0<Unit> negativeCallback;
    private Function0<Unit> dismissCallback;
    private Function0<Unit> keyBackCallback;


    /**
     * 配置默认样式为全屏
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FragmentDialogFullScreen);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnKeyListener(this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, com.garrilia.story.android.StringDecoder.a(""));
        return inflater.inflate(com.garrilia.story.android.R.layout.layout_reward_free_outtime_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, com.garrilia.story.android.StringDecoder.a(""));
        super.onViewCreated(view, savedInstanceState);

        Function0<Unit> callback = createdCallback;
        if (callback != null) {
            callback.invoke();
        }

        bindClickListeners();
    }


    private void bindClickListeners() {
        TextView positive = null;
        View view = getView();
        if (view != null) positive = view.findViewById(com.garrilia.story.android.R.id.positive);
        TextView finalPositive = positive;
        if (finalPositive != null) finalPositive.setOnClickListener(v -> {
            onPositiveClick(this, v);
        });

        ImageView negative = null;
        View root = getView();
        if (root != null) negative = root.findViewById(com.garrilia.story.android.R.id.negative);
        ImageView finalNegative = negative;
        if (finalNegative != null) finalNegative.setOnClickListener(v -> {
            onNegativeClick(this, v);
        });
    }


    private static void onPositiveClick(FlowRewardOutTimeDialog dialog, View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, com.garrilia.story.android.StringDecoder.a(""));
        dialog.dismissAllowingStateLoss();
        Function0<Unit> callback = dialog.positiveCallback;
        if (callback != null) {
            callback.invoke();
        }
        Function0<Unit> dismiss = dialog.dismissCallback;
        if (dismiss != null) {
            dismiss.invoke();
        }
    }

    private static void onNegativeClick(FlowRewardOutTimeDialog dialog, View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, com.garrilia.story.android.StringDecoder.a(""));

        dialog.dismissAllowingStateLoss();

        Function0<Unit> callback = dialog.negativeCallback;
        if (callback != null) {
            callback.invoke();
        }
        Function0<Unit> dismiss = dialog.dismissCallback;
        if (dismiss != null) {
            dismiss.invoke();
        }

    }

    /**
     * show方法，捕获IllegalStateException后改用commitAllowingStateLoss提交
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(manager, com.garrilia.story.android.StringDecoder.a(""));
        if (isAdded()) return;
        try {
            super.show(manager, tag);
        } catch (IllegalStateException illegalStateException) {
            if (!manager.isDestroyed()) {
                showWithTransaction(manager, tag);
            }
        }
    }

    private void showWithTransaction(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(transaction, com.garrilia.story.android.StringDecoder.a(""));
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

  @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Function0<Unit> callback = keyBackCallback;
            if (callback != null) {
                callback.invoke();
            }
            Function0<Unit> dismiss = dismissCallback;
            if (dismiss != null) {
                dismiss.invoke();
            }
            dismissAllowingStateLoss();
            return true;
        } else {
            return false;
        }
    }


    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
