package com.veltatix.base.utils;

import java.util.Locale;

import renvolix.AppContext2;
import renvolix.CardUtils;

/** Facts of the app and the device that the editor's pages show or choose by. */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getVersionName() {
        return CardUtils.getVersionName(AppContext2.getContext().getPackageName());
    }

    /** Whether the device's language is Chinese. */
    public static boolean isChinese() {
        return Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }
}
