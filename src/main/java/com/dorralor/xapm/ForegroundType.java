package com.dorralor.xapm;

/**
 * Whether the app was in the foreground when a performance sample was taken; TYPE_UN_KNOW when it
 * could not be told.
 */
public enum ForegroundType {
    TYPE_UN_KNOW,
    TYPE_FOREGROUND,
    TYPE_BACKGROUND
}
