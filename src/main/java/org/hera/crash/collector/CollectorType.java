package org.hera.crash.collector;

/**
 * The optional collectors that a crash configuration may turn on; each adds one kind of data to the crash record.
 */
public enum CollectorType {
    LOGCAT,
    STORED_FILE,
    CONFIGURATION,
    DISPLAY,
    MEMORY,
    RESERVED,
    STORAGE,
    CRASH_LOG
}
