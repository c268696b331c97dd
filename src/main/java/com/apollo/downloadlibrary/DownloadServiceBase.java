package com.apollo.downloadlibrary;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.IBinder;

import renvolix.DownloadUtils;
import renvolix.NotificationHelper2;

/**
 * The downloader's service, which DownloadHelper starts while downloads wait in the provider. It keeps
 * running while some row is still to be downloaded (status below 400, visibility not 2) and stops
 * itself once none is left.
 */
public class DownloadServiceBase extends Service {

    /**
     * Starts the app's download service (defPackage.DownloadService) as DownloadHelper does; a start
     * that the system refuses is dropped.
     */
    public static void start(Context context) {
        Intent service = new Intent();
        service.setClassName(context.getPackageName(), defPackage.DownloadService.class.getName());
        service.setPackage(context.getPackageName());
        try {
            NotificationHelper2.startForegroundCompat(context, service);
        } catch (Exception ignored) {
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!hasPendingDownload())
            stopSelf(startId);
        return START_STICKY;
    }

    public final boolean hasPendingDownload() {
        Cursor cursor = getContentResolver().query(DownloadUtils.getContentUri(this), new String[] {"status"},
                "visibility<>? AND deleted<>?", new String[] {"2", "1"}, null);
        if (cursor == null)
            return false;
        try {
            while (cursor.moveToNext()) {
                int status = cursor.getInt(0);
                if (!DownloadUtils.isStatusCompleted(status))
                    return true;
            }
            return false;
        } finally {
            cursor.close();
        }
    }
}
