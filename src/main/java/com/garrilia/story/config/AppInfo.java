package com.garrilia.story.config;

// The app's settings for the limited-time free offer: how many days of Pro it gives
// (one day, as the retain dialog that shows the same offer says).
public final class AppInfo {

    public static final AppInfo INSTANCE = new AppInfo();

    private int limitFreeCount = 1;

    private AppInfo() {
    }

    public final int getLimitFreeCount() {
        return limitFreeCount;
    }
}
