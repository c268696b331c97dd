package com.garrilia.story.fragment;


import androidx.fragment.app.FragmentActivity;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.dialog.PermissionGuideDialog;

import kotlin.jvm.internal.Intrinsics;
import renvolix.PermissionHelper;

public final class ResumeDialogCallback implements PermissionGuideDialog.Callback {

    final FragmentActivity activity;

    ResumeDialogCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openAppSettings() {
        FragmentActivity activity = this.activity;
        Intrinsics.checkNotNullExpressionValue(activity, StringDecoder.decode(""));
        PermissionHelper.openAppSettings(activity);
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onCancel() {
    }
}
