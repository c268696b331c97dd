package com.garrilia.story.widget;

import com.garrilia.story.android.StringDecoder;

public interface TabCallback {
    void onBadgeChanged(int count);

    void onTitleChanged(String title);

    void onEnabledChanged(boolean enabled);

    void onShow();

    void onHide();

    void onTabSelected();

    void onAttach();

    void onDetach();

    void onDestroy();

    void onRefresh();

    public final static class TabCallbackDefaults {
        public static void applyDefaults(TabCallback $this) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter($this, StringDecoder.decode(""));
        }
    }
}
