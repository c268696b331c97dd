package com.nox.install;

import android.content.Context;

import renvolix.ApkInfo;
import renvolix.InstallHelper;

/** The update module's installer: hands the downloaded package to the system installer, as InstallHelper does. */
public class PrimaryInstaller {
    /** False when the package is not downloaded (or waits for the install permission's guide). */
    public boolean install(Context context, ApkInfo info, boolean forced) {
        return InstallHelper.tryInstall(context, info);
    }
}
