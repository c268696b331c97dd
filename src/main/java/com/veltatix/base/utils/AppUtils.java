package com.veltatix.base.utils;

import android.content.pm.PackageManager;

import java.util.Locale;

import renvolix.AppContext2;

/** Facts of the app and the device that the editor's pages show or choose by. */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getVersionName() {
        try {
            return AppContext2.getContext().getPackageManager()
                    .getPackageInfo(AppContext2.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Whether the device's language is Chinese. */
    public static boolean isChinese() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }
}
