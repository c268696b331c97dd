package com.dorralor.xapm.utils;

/**
 * Whether this start is the app's first since it was installed; em_unKnow when it could not be told.
 */
public enum FirstStartType {
    em_unKnow,
    em_firstStart,
    em_notFirstStart
}
