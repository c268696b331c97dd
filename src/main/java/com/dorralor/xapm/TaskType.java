package com.dorralor.xapm;

/**
 * The kind of a monitoring task; NONE until a task sets its own.
 */
public enum TaskType {
    NONE
}
