package com.garrilia.story.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.garrilia.story.common.TextLookup;
import com.garrilia.story.dialog.AppSettingsOpener;
import com.garrilia.story.dialog.PermissionGuideDialog;

import e.f.b.n_2;

public final class ResumeDialogCallback implements PermissionGuideDialog.Callback {

    final FragmentActivity activity;

    ResumeDialogCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openAppSettings() {
        FragmentActivity activity = this.activity;
        n_2.a(activity, TextLookup.decode(""));
        AppSettingsOpener.open((Activity) activity);
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onCancel() {
    }
}
