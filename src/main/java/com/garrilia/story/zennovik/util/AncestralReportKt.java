package com.garrilia.story.zennovik.util;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.statistics.EventLogger;
import renvolix.KeyValueStore;
import kotlin.jvm.internal.Intrinsics;

public final class AncestralReportKt {
    public static final String fetchSource() {
        String stored = KeyValueStore.INSTANCE.getStringOrNull(StringDecoder.decode(""));
        return stored == null ? "" : stored;
    }

    public static final void reportEvent(Context context, int resId, AncestralBean ancestralBean, String from, String extra, Long value) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(ancestralBean, StringDecoder.decode(""));
        String eventName = context.getString(resId, ancestralBean.getName());
        String source = fetchSource();
        String path = ancestralBean.getPath();
        String label = ancestralBean.getLabel();
        String url = ancestralBean.getUrl();
        String height = String.valueOf(ancestralBean.getHeight());
        Intrinsics.checkNotNullExpressionValue(eventName, StringDecoder.decode(""));
        EventLogger.logLongDetailEvent(eventName, label, from, path, height, source, null, extra, url, value);
    }

    // Replaces the optional arguments whose bits are set in mask with null
    public static void reportEvent$default(Context context, int resId, AncestralBean ancestralBean, String from, String extra, Long value, int mask, Object marker) {
        reportEvent(context, resId, ancestralBean, (mask & 8) != 0 ? null : from, (mask & 16) != 0 ? null : extra, (mask & 32) != 0 ? null : value);
    }

    public static final void reportShareEvent(Context context, int resId, AncestralBean ancestralBean, String from, String extra, String detail) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(ancestralBean, StringDecoder.decode(""));
        EventLogger.logFullEvent(context.getString(resId, ancestralBean.getName()), ancestralBean.getLabel(), null, from, ancestralBean.getPath(), null, fetchSource(), String.valueOf(ancestralBean.getHeight()), null, ancestralBean.getUrl(), extra, detail, null, null, null);
    }

    // Replaces the optional arguments whose bits are set in mask with null
    public static void reportShareEvent$default(Context context, int resId, AncestralBean ancestralBean, String from, String extra, String detail, int mask, Object marker) {
        if ((mask & 8) != 0) {
            from = null;
        }
        if ((mask & 16) != 0) {
            extra = null;
        }
        if ((mask & 32) != 0) {
            detail = null;
        }
        reportShareEvent(context, resId, ancestralBean, from, extra, detail);
    }

    public static final void reportPageEvent(String eventName, AncestralBean ancestralBean, String from, String extra) {
        Intrinsics.checkNotNullParameter(eventName, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(ancestralBean, StringDecoder.decode(""));
        EventLogger.logLongDetailEvent(eventName, ancestralBean.getLabel(), from, ancestralBean.getPath(), String.valueOf(ancestralBean.getHeight()), fetchSource(), null, extra, ancestralBean.getUrl(), null);
    }

    // Replaces the optional arguments whose bits are set in mask with null
    public static void reportPageEvent$default(String eventName, AncestralBean ancestralBean, String from, String extra, int mask, Object marker) {
        if ((mask & 4) != 0) {
            from = null;
        }
        if ((mask & 8) != 0) {
            extra = null;
        }
        reportPageEvent(eventName, ancestralBean, from, extra);
    }
}
