package com.dorralor.xapm.utils;

import android.util.Log;

/**
 * The monitoring SDK's logger: writes its errors and debug lines to the Android log.
 */
public final class ALog {

    public static final ALog INSTANCE = new ALog();

    private ALog() {
    }

    public final void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public final void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
