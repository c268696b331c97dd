package com.garrilia.story.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilia.story.android.R;
import renvolix.ScreenUtils;
import com.garrilia.story.widget.dialog.BaseDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareGetOneDayVipDialog extends BaseDialogFragment implements DialogInterface.OnKeyListener {
    private Function0<Unit> goOnCallback;

    @Override
    public void onActivityCreated(Bundle bundle) {
        Dialog dialog1;
        super.onActivityCreated(bundle);
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            dismissAllowingStateLoss();
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = 17;
        ScreenUtils dimenUtils = ScreenUtils.INSTANCE;
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.6);
        attributes.height = -2;
        window.setAttributes(attributes);
        dialog1 = getDialog();
        if (dialog1 != null) {
            dialog1.setOnKeyListener(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        return inflater.inflate(R.layout.layout_share_get_one_day_vip_dialog, viewGroup, false);
    }


    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // 4 is the back key
        if (keyCode == 4) {
            dismissAllowingStateLoss();
            return true;
        } else
            return false;
    }


    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        ((TextView) (getView() == null ? null : getView().findViewById(R.id.tv_go_on)))
                .setOnClickListener(v -> {
                    onGoOnClick(this, v);
                });
    }


    private static final void onGoOnClick(ShareGetOneDayVipDialog dialog, View view) {

        Function0<Unit> goOnCallback = dialog.goOnCallback;
        if (goOnCallback != null) {
            goOnCallback.invoke();
        }

        dialog.dismissAllowingStateLoss();
    }

    public final ShareGetOneDayVipDialog setGoOnCallback(Function0<Unit> callback) {
        this.goOnCallback = callback;
        return this;
    }

    public final void showDialog(FragmentManager fragmentManager2) {
        show(fragmentManager2, ShareGetOneDayVipDialog.class.getName());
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
        FragmentTransaction beginTransaction = fragmentManager2.beginTransaction();
        beginTransaction.add((Fragment)this, str);
        beginTransaction.commitAllowingStateLoss();
    }
}
