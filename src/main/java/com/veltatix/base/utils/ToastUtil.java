package com.veltatix.base.utils;

import android.widget.Toast;

import renvolix.AppContext2;
import renvolix.ToastUtils;

/**
 * The editor's toasts, shown on the application's context.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showToast(String text) {
        ToastUtils.showTextToast(AppContext2.getApplication(), text, Toast.LENGTH_SHORT);
    }

    /** The text of a string resource of the app. */
    public static void showToast(int resId) {
        showToast(AppContext2.getApplication().getString(resId));
    }
}
