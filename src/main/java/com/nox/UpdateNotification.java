package com.nox;

import android.app.Notification;
import android.content.Context;

import renvolix.ApkInfo;

/**
 * The notification that offers an update; its id is reported with the shown event.
 */
public interface UpdateNotification {
    long getId();

    Notification build(Context context, ApkInfo info);
}
