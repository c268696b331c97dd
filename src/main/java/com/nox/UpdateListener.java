package com.nox;

/**
 * Hears what the user and the update module did with an offered update.
 */
public interface UpdateListener {
    void onUpdated();

    void onInstallClicked();

    void onCancelClicked();

    void onRetryClicked();

    void onInstallStarted();

    void onStoreOpened();
}
