package com.garrilia.story.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public interface ItemEventListener {
    void onEditModeChanged(boolean enabled);

    void onItemClick(int position, Object item, View view);

    void onItemLongClick(int position, Object item, View view);

    void onItemTouch(MotionEvent event, int position, Object item, View view);

    void onScrollStateChanged(boolean scrolling);

    public final class Defaults {
        public static void onItemClick(
                ItemEventListener listener,
                int position,
                Object item,
                View view) {
            Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        }

        public static void onItemTouch(
                ItemEventListener listener,
                MotionEvent event,
                int position,
                Object item,
                View view) {
            Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(event, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        }

        public static void onEditModeChanged(
                ItemEventListener listener,
                boolean enabled) {
            Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        }

        public static void onScrollStateChanged(
                ItemEventListener listener,
                boolean scrolling) {
            Intrinsics.checkNotNullParameter(listener, StringDecoder.decode(""));
        }
    }
}
