// Stand-in for a logger of Huawei's update SDK (HMS Core, not served by the registry), which the SDK's
// provider pieces that came along call: each line goes to android.util.Log.
package com.huawei.updatesdk.base.core.log.internal.impl;

import android.util.Log;

public final class Logger2 {
    private Logger2() {
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void logFailure(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
