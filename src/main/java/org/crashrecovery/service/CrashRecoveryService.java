package org.crashrecovery.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.garrilia.story.android.StringDecoder;

import hera.crash.upload.CacheKey;
import hera.crash.upload.CrashUploader;

/**
 * Uploads crash reports without asking: the report that the intent carries and those stored
 * before, on a thread of its own; it stops when the upload is done.
 */
public class CrashRecoveryService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final CacheKey crashInfo = intent == null ? null : (CacheKey) intent.getParcelableExtra(StringDecoder.decode(""));
        if (crashInfo == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    new CrashUploader(CrashRecoveryService.this, crashInfo).uploadPending();
                } catch (Throwable ignored) {
                }
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
