package com.garrilia.story.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import renvolix.ResidentNotification;

/**
 * The resident story notification's last and next buttons (below API 31): "opt" true shows the
 * next story, false the one before, and the service stops again.
 */
public final class RefreshResidentService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            ResidentNotification.refreshNotification(intent.getBooleanExtra("opt", false), false);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
