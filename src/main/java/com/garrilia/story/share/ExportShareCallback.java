package com.garrilia.story.share;

import android.app.Activity;
import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.dialog.RewardVideoForExportDialog;

import shared.ShareLauncher;

public final class ExportShareCallback implements RewardVideoForExportDialog.ExportListener {
    final Context context;
    final GuideSmartGenerateFragment fragment;

    ExportShareCallback(Context context, GuideSmartGenerateFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void onRewardGranted() {

        ShareLauncher.ShareLauncherHelper.launch$default(ShareLauncher.INSTANCE, (Activity) context, StringDecoder.decode(""),
                GuideSmartGenerateFragment.access$getSharePath$p(fragment), 0, 8, null);
    }
}
