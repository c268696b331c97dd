// Stand-in for the device-label SDK's query-ID lookup (cn.shuzilm.core), a reporting SDK that is not
// rebuilt: with no server to ask, there is no query ID.
package cn.shuzilm.core;

import android.content.Context;

public final class DUHelper {
    private DUHelper() {
    }

    public static String getQueryID(Context context, String key, String channel) {
        return Main.queryId;
    }
}
