/*
 * Holds app-wide constants; the private constructor leaves INSTANCE as the only instance.
 */
package com.garrilia.story.base.common;

public final class AppConfig {

    /** 调试模式 */
    public static final boolean DEBUG = false;

    public static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }
}
