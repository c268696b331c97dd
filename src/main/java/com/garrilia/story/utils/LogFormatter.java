package com.garrilia.story.utils;

import com.garrilia.story.android.StringDecoder;

import kotlin.text.StringsKt;

public final class LogFormatter {

    private static final String prefix = StringDecoder.decode("");
    public static final LogFormatter INSTANCE = new LogFormatter();
    private static final StringBuilder sharedBuilder = new StringBuilder();
    private LogFormatter() {}

    private final void appendField(String key, String value, StringBuilder sb) {
        try {
            if (!StringsKt.contains((CharSequence) sb, (CharSequence) StringDecoder.decode(""), false)) {
                sb.append(StringDecoder.decode(""));
            }
            sb.append(key).append(StringDecoder.decode("")).append(value);
        } catch (Exception e) {}
    }

    private final void appendPrefixed(String message, StringBuilder sb) {
        sb.append(prefix).append(message).append(StringDecoder.decode(""));
    }

    public final String buildBaseInfo() {
        StringBuilder sb = new StringBuilder();
        appendPrefixed(StringDecoder.decode(""), sb);
        appendField(StringDecoder.decode(""), StringDecoder.decode(""), sb);
        appendField(StringDecoder.decode(""), StringDecoder.decode(""), sb);
        appendField(StringDecoder.decode(""), StringDecoder.decode(""), sb);
        return sb.toString();
    }

    public final String buildTimedInfo(long timestamp, String message) {
        StringBuilder sb = new StringBuilder();
        appendPrefixed(StringDecoder.decode(""), sb);
        appendField(StringDecoder.decode(""), StringDecoder.decode(""), sb);
        appendField(StringDecoder.decode(""), String.valueOf(timestamp), sb);
        appendField(StringDecoder.decode(""), message, sb);
        return sb.toString();
    }

    public final String buildInfo(String action) {
        StringBuilder sb = new StringBuilder();
        appendPrefixed(StringDecoder.decode(""), sb);
        if (action != null) {
            INSTANCE.appendField(StringDecoder.decode(""), action, sb);
        }
        return sb.toString();
    }

    public final String buildCustomInfo(String message) {
        StringBuilder sb = new StringBuilder();
        appendPrefixed(StringDecoder.decode(""), sb);
        appendField(StringDecoder.decode(""), message, sb);
        return sb.toString();
    }
}
