package com.veltatix.base.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import renvolix.AppContext2;

public class MediaScanHelper {
    private static final String TAG = StringDecoder.decode("");
    private static final ScannerClient scannerClient = new ScannerClient();
    private static MediaScannerConnection connection = new MediaScannerConnection(AppContext2.getApplication(), scannerClient);
    private static List<Object> pendingList = new ArrayList<>();

    private static class ScannerClient implements MediaScannerConnection.MediaScannerConnectionClient {
        @Override
        public void onMediaScannerConnected() {
            scanNext();
        }

        @Override
        public void onScanCompleted(String s, Uri uri) {
            scanNext();
        }
    }

    private static final Queue<ScanItem> scanQueue = new ConcurrentLinkedQueue<>();

    ///////////////////////////////////////////////////////////////////////////
    // MediaScanner
    ///////////////////////////////////////////////////////////////////////////
    public static void enqueue(ScanItem item) {
        scanQueue.add(item);
        connection.connect();
    }

    public static void scanFile(File file) {
        if (null == file || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (null != files && files.length > 0) {
                for (File child : files) {
                    scanFile(child);
                }
            }
        } else {
            enqueue(new ScanItem(file.getAbsolutePath()));
        }
    }

    public static void scanPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        scanFile(file);
    }

    public static void scanFileWithMime(String path, String mime) {
        if (null == path || path.isEmpty()) {
            return;
        }
        enqueue(new ScanItem(path, mime));
    }

    private static void scanNext() {
        ScanItem item = scanQueue.poll();
        if (null != item) {
            Log.e(TAG, String.format(StringDecoder.decode(""), item.path));
            connection.scanFile(item.path, item.mimeType);
        } else {
            connection.disconnect();
            Log.e(TAG, String.format(StringDecoder.decode("")));
        }

    }

    public static class ScanItem {
        String path;
        String mimeType;

        public ScanItem(String path) {
            this.path = path;
        }

        public ScanItem(String path, String mimeType) {
            this.path = path;
            this.mimeType = mimeType;
        }
    }
}
