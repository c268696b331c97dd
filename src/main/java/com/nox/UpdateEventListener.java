package com.nox;

/**
 * Hears the update prompt's events: its dialog confirmed or cancelled, its notification shown.
 */
public interface UpdateEventListener {
    void onDialogConfirm();

    void onDialogCancel();

    void onNotificationShown();
}
