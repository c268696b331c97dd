// Stand-in for Huawei Mobile Services' logger (HMS Core, not served by the registry): the pieces of the
// HMS SDK that came along, and the app's helpers, log through it; it hands each line to android.util.Log.
package com.huawei.hms.support.log;

import android.util.Log;

public final class HMSLog {
    private HMSLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
