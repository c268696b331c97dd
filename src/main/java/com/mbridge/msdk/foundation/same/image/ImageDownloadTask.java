package com.mbridge.msdk.foundation.same.image;

import android.text.TextUtils;

import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.foundation.same.net.ResponseListener;
import com.mbridge.msdk.foundation.same.net.NetResponse;
import com.mbridge.msdk.foundation.same.net.error.NetError;
import com.mbridge.msdk.foundation.same.net.request.BaseRequest;
import com.mbridge.msdk.foundation.same.task.LoadTask;
import com.garrilia.story.android.StringDecoder;

import java.io.File;

public final class ImageDownloadTask extends LoadTask {
    private String url;
    private String url2;
    private String path;
    private DownloadListener listener;
    private boolean force = false;

    public ImageDownloadTask(String url, String url2, String path) {
        this.url = url;
        this.url2 = url2;
        this.path = path;
    }

    private void notifyFailed(String id, String msg) {
        if (this.listener != null) {
            this.listener.onFailure(id, msg);
        }
    }

    private void download() {
        try {
            File dir = new File(this.path);
            // Creating the path as a directory builds its parents; the empty directory is then removed
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (dir.exists()) {
                dir.delete();
            }
            BaseRequest.uploadFile(dir, this.url2, new ResponseListener<Void>() {

                @Override
                public final void onProgress(long received, long total) {

                }

                @Override
                public final void onError(NetError error) {
                    ImageDownloadTask.this.notifyFailed(ImageDownloadTask.this.url2, StringDecoder.decode("") + error.reason + StringDecoder.decode("") + ImageDownloadTask.this.url2);
                }

                @Override
                public final void onSuccess(NetResponse result) {
                    String path = ImageDownloadTask.this.path;
                    ImageDownloadTask.this.notifyCached();
                }

                @Override
                public final void onFinish() {

                }
            });
        } catch (Exception e) {
            notifyFailed(this.url2, e.getMessage());
            if (MBridgeConstans.DEBUG) {
                e.printStackTrace();
            }
        } catch (OutOfMemoryError e2) {
            notifyFailed(this.url2, e2.getMessage());
        }
    }

    @Override
    public final void start() {
        if (!this.force) {
            if (TextUtils.isEmpty(this.path)) {
                notifyFailed(this.url2, StringDecoder.decode(""));
                return;
            }
            File file = new File(this.path);
            if (file.exists() && file.length() > 0) {
                notifyCached();
                return;
            } else {
                download();
                return;
            }
        }
        download();
    }

    @Override
    public final void stop() {
    }

    public final void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    public final void setForce(boolean force) {
        this.force = force;
    }

    protected final void notifyCached() {
        if (new File(this.path).exists()) {
            String url = this.url2;
            String path = this.path;
            if (this.listener != null) {
                this.listener.onSuccess(url, path);
                return;
            }
            return;
        }
        notifyFailed(this.url2, StringDecoder.decode("") + this.path + StringDecoder.decode(""));
    }

    public interface DownloadListener {
        void onSuccess(String id, String path);

        void onFailure(String id, String msg);
    }
}
