package com.mbridge.msdk.foundation.same.net.pair;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

/**
 * 请求网络的参数
 *
 */
public final class NameValuePair {
    private final String name;
    private final String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NameValuePair that = (NameValuePair) o;

        if (!TextUtils.equals(name, that.name)) {
            return false;
        }
        return TextUtils.equals(value, that.value);
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return StringDecoder.decode("") + name + StringDecoder.decode("") + value + StringDecoder.decode("");
    }
}
