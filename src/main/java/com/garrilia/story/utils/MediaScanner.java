package com.garrilia.story.utils;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MediaScanner {
    private static final String TAG = StringDecoder.decode("");
    private static final ScanConnectionClient scanClient = new ScanConnectionClient();
    private static MediaScannerConnection connection;
    private static List<Object> history;
    private static final Queue<ScanRequest> queue;

    public static void enqueue(ScanRequest request) {
        queue.add(request);
        connection.connect();
    }


    public static void scan(String path, String mimeType) {
        if (path == null || path.isEmpty()) return;
        enqueue(new ScanRequest(path, mimeType));
    }

    // Scans the next queued file, or disconnects once the queue is empty
    private static void processNext() {
        final ScanRequest request = queue.poll();
        if (request != null) {
            Log.e(TAG, String.format(StringDecoder.decode(""), request.path));
            connection.scanFile(request.path, request.mimeType);
        } else {
            connection.disconnect();
            Log.e(TAG, String.format(StringDecoder.decode("")));
        }
    }

    private static class ScanConnectionClient implements MediaScannerConnection.MediaScannerConnectionClient {

        @Override
        public void onMediaScannerConnected() {
            processNext();
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            processNext();
        }

    }

    public static class ScanRequest {
        String path;
        String mimeType;

        public ScanRequest(String path, String mimeType) {
            this.path = path;
            this.mimeType = mimeType;
        }
    }

    static {
        connection = new MediaScannerConnection(BaseApplication.Companion.getContext().getApplicationContext(), scanClient);
        history = new ArrayList();
        queue = new ConcurrentLinkedQueue();
    }
}
