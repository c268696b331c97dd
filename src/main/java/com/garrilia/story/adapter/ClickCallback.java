package com.garrilia.story.adapter;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * 通用的点击回调
 */
public interface ClickCallback {
    void onCancel();

    /**
     * 根据不同类型回调
     */
    void onSelected(String tag, int type);

    public final class Defaults {
        public static void onCancel(ClickCallback callback) {
            Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        }
    }
}
