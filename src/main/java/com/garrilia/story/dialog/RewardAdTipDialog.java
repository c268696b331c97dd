package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.helper.ImageLoader;
import com.garrilia.story.widget.R;

import renvolix.DialogUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class RewardAdTipDialog extends Dialog implements DialogInterface.OnKeyListener {

    private OnActionListener listener;

    private Function0<Unit> onConfirmCallback;

    private Function0<Unit> onCancelCallback;

    public RewardAdTipDialog(Context context) {
        super(context, R.style.dialog);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    private final void applyDimming() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.9f;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    private static final void onCancelClick(RewardAdTipDialog rewardAdTipDialog, View view) {
        Intrinsics.checkNotNullParameter(rewardAdTipDialog, StringDecoder.decode(""));
        OnActionListener onActionListener = rewardAdTipDialog.listener;
        if (onActionListener != null) {
            onActionListener.onCancel();
        }
    }

    private static final void onConfirmClick(RewardAdTipDialog rewardAdTipDialog, View view) {
        Intrinsics.checkNotNullParameter(rewardAdTipDialog, StringDecoder.decode(""));
        OnActionListener onActionListener = rewardAdTipDialog.listener;
        if (onActionListener != null) {
            onActionListener.onConfirm();
        }
    }

    public final RewardAdTipDialog setOnConfirmCallback(Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, StringDecoder.decode(""));
        this.onConfirmCallback = function0;
        return this;
    }

    public final void setListener(OnActionListener onActionListener) {
        this.listener = onActionListener;
    }

    public final RewardAdTipDialog setOnCancelCallback(Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, StringDecoder.decode(""));
        this.onCancelCallback = function0;
        return this;
    }

    public interface OnActionListener {
        void onConfirm();

        void onCancel();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnKeyListener(this);
        Function0<Unit> function0 = this.onCancelCallback;
        if (function0 != null) {
            function0.invoke();
        }
        setContentView(com.garrilia.story.android.R.layout.layout_reward_ad_tip_dialog);
        applyDimming();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ImageLoader.loadImage(getContext(), StringDecoder.decode(""),
                findViewById(com.garrilia.story.android.R.id.ll_ins_root), null, null, 24, null);
        ImageView imageView = (ImageView) findViewById(com.garrilia.story.ads_bus.R.id.iv_cancel);
        imageView.setOnClickListener(view -> onCancelClick(this, view));
        FrameLayout frameLayout = (FrameLayout) findViewById(com.garrilia.story.android.R.id.fl_ad_tip_btn);
        frameLayout.setOnClickListener(view -> onConfirmClick(this, view));
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i != 4) {
            return false;
        }
        Function0<Unit> function0 = this.onConfirmCallback;
        if (function0 != null) {
            function0.invoke();
        }
        DialogUtils.dismiss(this);
        return true;
    }
}
