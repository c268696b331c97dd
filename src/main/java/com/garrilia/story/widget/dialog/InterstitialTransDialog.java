package com.garrilia.story.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.widget.CircleProgressBar;
import com.garrilia.story.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 全屏蒙层Dialog，不允许任何其他操作，此弹框处理全屏覆盖全部内容
 */
public final class InterstitialTransDialog extends DialogFragment {
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Function0<Unit> showCallback;

    private Function0<Unit> dismissCallback;

    private void showWithTransaction(FragmentManager manager, String tag) {
        FragmentTransaction fTrans = manager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fTrans, StringDecoder.decode(""));
        fTrans.add(this, tag);
        fTrans.commitAllowingStateLoss();
    }

    public final Function0<Unit> getDismissCallback() {
        return dismissCallback;
    }

    public final void setDismissCallback(Function0<Unit> dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    public final void setShowCallback(Function0<Unit> showCallback) {
        this.showCallback = showCallback;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        return inflater.inflate(R.layout.layout_interstitial_trans_dialog, container, false);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View view = getView();
        CircleProgressBar progressBar = view == null ? null : (CircleProgressBar) view.findViewById(R.id.refresh_progress);

        if (progressBar != null) {
            progressBar.hide();
        }
    }

    @Override
    public void onDismiss(DialogInterface di) {
        Intrinsics.checkNotNullParameter(di, StringDecoder.decode(""));

        super.onDismiss(di);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));

        super.onViewCreated(view, savedInstanceState);

        Window dWindow = getDialog() == null ? null : getDialog().getWindow();
        if (dWindow == null) {
            dismissAllowingStateLoss();

            return;
        }

        dWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams wlp = dWindow.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dWindow.setAttributes(wlp);


        if (getDialog() != null) {
            getDialog().setCancelable(false);
        }

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(false);
        }

        final InterstitialTransDialog that = this;

        handler.postDelayed(() -> {

            Function0<Unit> showCallback = InterstitialTransDialog.this.showCallback;

            if (showCallback != null) {
                showCallback.invoke();
            }

        }, 1000L);

        handler.postDelayed(() -> {

            Function0<Unit> dismissCallback = that.getDismissCallback();

            if (dismissCallback != null) {
                dismissCallback.invoke();
            }

        }, 2 * 1000L);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, StringDecoder.decode(""));
        if (isAdded()) {
            return;
        }

        try {

            View view = getView();

            CircleProgressBar progressBar = view == null ? null : (CircleProgressBar) view.findViewById(R.id.refresh_progress);

            if (progressBar != null) {
                progressBar.show();
            }

            super.show(manager, tag);
        } catch (IllegalStateException ignore) {
            if (!manager.isDestroyed()) {
                showWithTransaction(manager, tag);
            } else {
                Function0<Unit> showCallback = this.showCallback;
                if (showCallback != null) {
                    showCallback.invoke();
                }
            }
        }
    }


}
