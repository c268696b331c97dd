package com.veltatix.base.utils;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(Object... args) {
        Log.d(TAG, Arrays.toString(args));
    }

    public static void debug(Object... args) {
        Log.d(TAG, Arrays.toString(args));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void log(Throwable e) {
        Log.e(TAG, String.valueOf(e), e);
    }
}
