/*
 * Builds Android Bundles for analytics events and logs them under one shared tag through
 * AppContext2.logEvent. Each report method fills a bundle with a type string, an event name from
 * getEventName where params are given, and its own int, long or string fields, then hands it to
 * send. send drops the bundle when its flag is true, the sampling switch is on and SampleGate
 * rejects the context; sendIfEnabled instead checks ConfigManager options and logs with a
 * different event id. The switch is read from config once and cached in cachedState.
 */
package cloud;

import android.os.Bundle;

import com.garrilia.story.android.StringCodec;

import renvolix.AppContext2;
import renvolix.ConfigManager;
import renvolix.ConfigOptions;
import renvolix.ConfigRequest;
import renvolix.SampleGate;
import com.garrilia.story.android.StringDecoder;

/**
 * 事件上报
 */
public final class EventReporter {
    /**
     * Decoded once at class load and used as the tag for both logEvent calls.
     */
    private static final String tag = StringDecoder.decode(new byte[]{});

    public static final EventReporter INSTANCE;


    private EventReporter() {
    }

    /**
     * 上报使用的标签
     *
     * @return the tag
     */
    public static String getTag() {
        return tag;
    }

    /**
     * -1 means the switch has not been read yet; after the first isEnabled call it holds the
     * configured int.
     */
    private static int cachedState = -1;


    public static String getEventName(ConfigRequest.Params params) {
        // Decodes one of two labels, chosen by params.source.flag.
        return StringCodec.decode(params.source.flag ? "" : "");
    }

    /**
     * 上报状态码和信息
     *
     * @param code   状态码
     * @param msg    信息
     * @param detail 详情
     */
    public static void reportCode(int code, String msg, String detail) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.decode(""), StringCodec.decode(""));
        bundle.putString(StringCodec.decode(""), msg);
        bundle.putString(StringCodec.decode(""), detail);
        bundle.putInt(StringCodec.decode(""), code);
        send(bundle, true);
    }

    /**
     * 仅在配置存在且开启时上报
     */
    public static void sendIfEnabled(Bundle bundle) {
        ConfigOptions ff = ConfigManager.getOptions();
        // A missing options object and a disabled one both drop the event silently.
        if (ff == null) {
            return;
        }
        if (!ff.isEnabled()) {
            return;
        }
        AppContext2.logEvent(tag, 67247477, bundle);
    }


    /**
     * 上报；b 为 true 且开关打开时，未通过采样检查则不上报
     */
    public static void send(Bundle bundle, boolean b) {
        // The sampling check runs only when b is true and the switch is on; with b false, or the
        // switch off, the bundle is always logged.
        if (b && isEnabled() && !SampleGate.isSampled(AppContext2.getContext(), 1)) {
            return;
        }
        AppContext2.logEvent(tag, 84045941, bundle);
    }


    /**
     * 上报事件
     */
    public static void reportEvent(ConfigRequest.Params params, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.decode(""), StringCodec.decode(""));
        bundle.putString(StringCodec.decode(""), getEventName(params));
        bundle.putInt(StringCodec.decode(""), type);
        send(bundle, true);
    }

    /**
     * 上报事件及 AppContext2.isActive() 的状态，不做采样检查
     */
    public static void reportEventWithFlag(ConfigRequest.Params params, int type, int duration) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.decode(""), StringCodec.decode(""));
        bundle.putString(StringCodec.decode(""), getEventName(params));
        bundle.putInt(StringCodec.decode(""), type);

        // The boolean is stored as an int, 1 when AppContext2.isActive() is true and 0 otherwise.
        bundle.putInt(StringCodec.decode(""), AppContext2.isActive() ? 1 : 0);
        bundle.putInt(StringCodec.decode(""), duration);
        send(bundle, false);

    }

    /**
     * 上报时间
     */
    public static void reportTiming(ConfigRequest.Params params, long delta, IdListEntry idListEntry, CacheEntry cacheEntry) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.decode(""), StringCodec.decode(""));
        bundle.putString(StringCodec.decode(""), getEventName(params));
        bundle.putString(StringCodec.decode(""), idListEntry.key);
        bundle.putString(StringCodec.decode(""), cacheEntry.name);
        bundle.putString(StringCodec.decode(""), cacheEntry.value);
        bundle.putLong(StringCodec.decode(""), idListEntry.timestamp);
        // The elapsed value is 0 when no timestamp was recorded; otherwise it is delta minus
        // timestamp, so delta 5000 and timestamp 3200 give 1800.
        bundle.putLong(StringCodec.decode(""), idListEntry.timestamp == 0 ? 0 : delta - idListEntry.timestamp);
        send(bundle, true);
    }

    /**
     * 上报状态
     */
    public static void reportStatus(ConfigRequest.Params params, String status, int paramType, int code) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.decode(""), StringCodec.decode(""));
        bundle.putString(StringCodec.decode(""), getEventName(params));
        // A null status leaves its key out of the bundle rather than storing null.
        if (status != null) {
            bundle.putString(StringCodec.decode(""), status);
        }
        bundle.putInt(StringCodec.decode(""), paramType);
        bundle.putInt(StringCodec.decode(""), code);
        send(bundle, true);
    }

    /**
     * 上报一些详细数据
     */
    public static void reportDetail(String type, String subType, long duration, int code) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.decode(""), StringCodec.decode(""));
        bundle.putString(StringCodec.decode(""), type);
        bundle.putInt(StringCodec.decode(""), code);
        bundle.putString(StringCodec.decode(""), subType);
        bundle.putLong(StringCodec.decode(""), duration);
        send(bundle, true);
    }


    /**
     * 上报错误
     */
    public static void reportError(ConfigRequest.Params params, int category) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.decode(""), StringCodec.decode(""));
        bundle.putString(StringCodec.decode(""), getEventName(params));
        bundle.putInt(StringCodec.decode(""), category);
        send(bundle, true);
    }

    /**
     * 开关只读取一次配置，之后使用缓存值
     */
    private static boolean isEnabled() {
        if (cachedState == -1) {
            // The default 1 keeps sampling on when the config has no value; any other value turns
            // it off for the rest of the process, since the cache is never reset.
            cachedState = ConfigManager.getInt(StringCodec.decode(""), 1);
        }
        return cachedState == 1;
    }

    /**
     * 上报警告
     */
    public static void reportWarning(ConfigRequest.Params params, int category) {
        Bundle bundle = new Bundle();
        bundle.putString(StringCodec.decode(""), StringCodec.decode(""));
        bundle.putString(StringCodec.decode(""), getEventName(params));
        bundle.putInt(StringCodec.decode(""), category);
        send(bundle, true);
    }

    static {
        // The only instance; the constructor is private and the class keeps no instance state, so
        // callers still use the static methods.
        INSTANCE = new EventReporter();
    }
}
