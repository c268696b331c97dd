package com.huawei.updatesdk.download.task;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.updatesdk.service.util.TaskPool;
import com.huawei.updatesdk.service.event.EventDispatcher;
import com.huawei.updatesdk.service.storage.StorageHelper;
import com.huawei.updatesdk.support.base.log.core.output.Logger;
import com.huawei.updatesdk.support.base.util.FileUtil;
import com.huawei.updatesdk.support.download.config.AppConfig;
import com.huawei.updatesdk.intent.IntentWrapper;
import com.garrilia.story.android.StringDecoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * 下载任务，负责下载任务的监控
 */
public class DownloadTask extends AsyncTask<Void, Integer, Void> {

    /**
     *一单下载任务
     */
    private DownloadInfo2 request;
    /**
     * 是否取消下载
     */
    private boolean cancelled = false;
    /**
     * 下载连接
     */
    private HttpURLConnection connection;
    /**
     * 主要用于更新界面UI
     * */
    private Handler handler = new ProgressHandler();

    /**
     * 构造函数
     */
    public DownloadTask(DownloadInfo2 request) {
        this.request = request;
    }

    private void notifyProgress(int downloadBytes, int totalBytes, int event) {
        DownloadInfo2 progress = new DownloadInfo2();
        progress.setDownloaded(downloadBytes);
        progress.setTotal(totalBytes);

        if (handler == null)
            return;

        handler.sendMessage(handler.obtainMessage(event, progress));
    }

    /**
     * 把需要下载的文件存到本地
     */
    private void saveToFile(DownloadInfo2 request, String dir) {

        if (request == null || TextUtils.isEmpty(request.getUrl())) {
            return;
        }

        String path = dir + StringDecoder.decode("");
        File f = new File(path);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            if (!transferContent(request, fos, path)) {
                FileUtil.deleteFile(new File(getSavePath()));
            }

        } catch (FileNotFoundException e) {
            Logger.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + e.toString());
        } catch (Exception e) {
            Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        } finally {

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            }
        }
    }

    private void closeStreams(InputStream is, OutputStream os) {
        if (is != null) {
            try {
                is.close();
            } catch (IOException e) {
                Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            }
        }
        if (os != null) {
            try {
                os.close();
            } catch (IOException e) {
                Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
            }
        }
    }

    private boolean transferContent(DownloadInfo2 request, OutputStream os, String fileName) {

        InputStream is = null;
        BufferedOutputStream bos = null;
        int totalBytes = -1;
        int downloadBytes = 0;
        boolean isDownload = false;
        try {
            connection = ConnectionFactory.getInstance().openConnection(request.getUrl());

            if (connection == null) {
                return false;
            }
            connection.connect();

            int response = connection.getResponseCode();

            if ((HttpURLConnection.HTTP_OK == response)
                    || (HttpURLConnection.HTTP_PARTIAL == response)) {

                totalBytes = request.getTotal();
                is = new BufferedInputStream(connection.getInputStream(), 8192);
                bos = new BufferedOutputStream(os, 8192);

                long lastPublish = 0;
                int bytesRead = 0;
                byte[] cache = new byte[8192];

                while ((bytesRead = is.read(cache)) != -1) {
                    bos.write(cache, 0, bytesRead);
                    downloadBytes += bytesRead;
                    if (Math.abs(System.currentTimeMillis() - lastPublish) > 1000) {
                        lastPublish = System.currentTimeMillis();

                        if (downloadBytes != totalBytes) {
                            //更新界面UI
                            notifyProgress(downloadBytes, totalBytes, 2);
                        }
                    }
                }
                // 校验前先关闭流，确保数据已全部写入文件
                closeStreams(is, bos);

                isDownload = (downloadBytes == totalBytes) && (totalBytes > 0);

                if (isDownload) {
                    isDownload = !TextUtils.isEmpty(request.getHash()) && request.getHash().equalsIgnoreCase(
                            FileUtil.getFileHash(fileName,
                                    StringDecoder.decode("")));
                }
                if (isDownload)
                    notifyProgress(downloadBytes, totalBytes, 4);
                return isDownload;
            }
        } catch (Exception e) {
            Logger.d(StringDecoder.decode(""), StringDecoder.decode("") + e.toString());
        } finally {

            if (!isDownload) {
                if (cancelled) {
                    notifyProgress(downloadBytes, totalBytes, 3);
                } else {
                    notifyProgress(downloadBytes, totalBytes, 5);
                }
            }
            closeStreams(is, bos);
            TaskPool.getTasks().remove(this);
            disconnect();
        }
        return false;
    }

    private static String getSavePath() {
        String path = AppConfig.getInstance().getDownloadDir();
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        path += StringDecoder.decode("");
        File f = new File(path);
        if (!f.exists()) {
            if (!f.mkdirs()) {
                return "";
            }
        }
        return path;
    }

    private void disconnect() {
        if (connection != null) {
            connection.disconnect();
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        TaskPool.addTask(this);
        saveToFile(request, getSavePath());
        return null;
    }

    public void cancelDownload() {
        if (connection != null) {
            connection.disconnect();
            cancelled = true;
        }
        FileUtil.deleteFile(new File(getSavePath()));
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        cancelDownload();
    }

    public void detachHandler() {
        handler = null;
    }

    private static class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (!(msg.obj instanceof DownloadInfo2))
                return;

            DownloadInfo2 progress = (DownloadInfo2) msg.obj;
            Intent intent = new Intent();
            IntentWrapper wrap = IntentWrapper.wrap(intent);
            // 2：下载进度，3：已取消，4：下载完成，5：下载失败
            switch (msg.what) {
                case 2:
                    intent.putExtra(StringDecoder.decode(""),
                            progress.getTotal());
                    intent.putExtra(StringDecoder.decode(""),
                            progress.getDownloaded());
                    EventDispatcher.getInstance().dispatchProgress(wrap);

                    break;
                case 4:
                    StorageHelper.writeToFile(getSavePath() + StringDecoder.decode(""),
                            StringDecoder.decode(""));
                case 3:
                case 5:
                    Bundle bundle = new Bundle();
                    bundle.putInt(StringDecoder.decode(""), msg.what);
                    intent.putExtras(bundle);
                    EventDispatcher.getInstance().dispatchEvent(wrap);
                    break;
            }
        }
    }
}
