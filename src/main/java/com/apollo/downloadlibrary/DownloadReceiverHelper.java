package com.apollo.downloadlibrary;

import android.content.Context;
import android.content.Intent;

/**
 * What the downloader's receiver does: at boot and when the network comes back it starts the download
 * service, which takes up the waiting downloads or stops at once if none waits.
 */
public final class DownloadReceiverHelper {

    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if ("android.intent.action.BOOT_COMPLETED".equals(action)
                || "android.net.conn.CONNECTIVITY_CHANGE".equals(action)) {
            DownloadServiceBase.start(context);
        }
    }
}
