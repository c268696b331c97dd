package com.mbridge.msdk.foundation.same.net.download;

import com.mbridge.msdk.foundation.same.net.NetResponse;
import com.mbridge.msdk.foundation.same.net.ResponseListener;
import com.mbridge.msdk.foundation.same.net.error.NetError;

final class DownloadTaskListener extends ResponseListener<Void> {
    final DownloadManager.DownloadTask task;

    boolean cancelled;

    DownloadTaskListener(DownloadManager.DownloadTask task) {
        super();
        this.task = task;
    }

    @Override
    public final void onStart() {
        task.listener.onStart();
    }

    @Override
    public final void onProgress(long totalSize, long current) {
        task.listener.onProgress(totalSize, current);
    }

    @Override
    public final void onError(NetError error) {
        if (!cancelled) {
            task.listener.onError(error);
        }
    }

    @Override
    public final void onSuccess(NetResponse<Void> response) {
        if (!cancelled) {
            task.listener.onSuccess(response);
        }
    }

    @Override
    public final void onFinish() {
        if (!cancelled) {
            task.status = 3;
            task.listener.onFinish();
            task.manager.onTaskFinished(task);
        }
    }

    @Override
    public final void onCancel() {
        task.listener.onCancel();
        cancelled = true;
    }
}
