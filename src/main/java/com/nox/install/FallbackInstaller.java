package com.nox.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import renvolix.ApkInfo;

/** The update module's second installer, when the first had no package to install: opens the store's page of the package. */
public class FallbackInstaller {
    public boolean install(Context context, ApkInfo info, boolean forced) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getStoreUrl()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
