package org.hercules.prm;

/**
 * Whether the app holds a permission (or every one of a set).
 */
public enum PermissionState {
    GRANTED,
    DENIED
}
