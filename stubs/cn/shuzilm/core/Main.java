// Stand-in for the device-label SDK's entry point (cn.shuzilm.core), a reporting SDK that is not
// rebuilt: it keeps the config and data the app hands it and, with no server to ask, finds no query
// ID and no label. Query-ID requests are answered with null, as an offline lookup ends.
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class Main {
    static final Map<String, String> config = new HashMap<>();
    static final Map<String, String> data = new HashMap<>();
    static volatile Context context;
    static volatile String queryId;

    private Main() {
    }

    public static void init(Context ctx, String key) {
        context = ctx.getApplicationContext();
    }

    public static synchronized void setConfig(String name, String value) {
        config.put(name, value);
    }

    public static synchronized int setData(String name, String value) {
        data.put(name, value);
        return 0;
    }

    public static Map onEvent(Context ctx, String key, String event, int type, QueryCallback callback) {
        getQueryID(ctx, key, event, type, callback);
        return null;
    }

    public static void getQueryID(Context ctx, String key, String channel, int type, QueryCallback callback) {
        if (callback != null) {
            callback.handler(queryId);
        }
    }

    public static void getDeviceLabel(int type, Listener listener) {
    }
}
