package renvolix;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.apollo.downloadlibrary.DownloadListener;
import com.apollo.downloadlibrary.DownloadManager;
import com.okdownload.DownloadInfo;
import com.garrilia.story.android.StringDecoder;

import java.io.File;

public class NeptuneDownloader extends AbstractDownloader {
    private static final String downloadTag = StringDecoder.decode("");
    private boolean initialized = false;

    public NeptuneDownloader() {
        synchronized (NeptuneDownloader.class){
            registerListener(AppContext.getContext());
        }
    }

    private void registerListener(Context appContext) {

        synchronized (this) {
            if (!initialized) {
                initialized = true;
                DownloadManager.getInstance(appContext).addListener(listener);
            }
        }
    }

    @Override
    public long enqueue(Context appContext, String url, String imageName, String title, String shortDesc, boolean wifiOnly, boolean vsible) {
        DownloadManager manager = DownloadManager.getInstance(appContext);
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        File downloadFile = new File(getNeptuneDownloadDir(appContext), imageName);
        if (downloadFile.exists()) {
            downloadFile.delete();
        }
        request.setDestination(getNeptuneDownloadDir(appContext), imageName);
        request.setVisibleInDownloadsUi(false);

        request.setAllowedNetworkTypes(wifiOnly ? 2 : 1);
        request.setNotificationVisibility(vsible ? 2 : -1);
        request.setTitle((CharSequence) title);
        request.setDescription(shortDesc);

        return manager.enqueue(request);
    }

    @Override
    public long enqueue(Context appContext, String url, String imageName, String shownName, boolean wifiOnly, boolean vsible) {
        return this.enqueue(appContext, url, imageName, shownName, StringDecoder.decode(""), wifiOnly, vsible);
    }

    @Override
    public void cancel(Context appContext, long downloadId) {
        DownloadManager.getInstance(appContext).remove(new long[]{downloadId});
    }

    @Override
    protected boolean isDownloaded(Context context, long mgrId) {
        if (mgrId < 0) return false;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(mgrId);
        Cursor cursor = DownloadManager.getInstance(context).query(query);
        boolean isDownloaded = false;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                if (status == 8) {
                    isDownloaded = true;
                }
            }
            cursor.close();
        }
        return isDownloaded;
    }

    @Override
    public int queryDownloadStatus(Context context, long id) {
        int status = 16;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = DownloadManager.getInstance(context).query(query);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
            }
            cursor.close();
        }
        return status;
    }

    @Override
    public boolean isDownloading(int status) {
        return status == 1 || status == 2 || status == 4 || status == 32 || status == 64;
    }

    @Override
    public boolean isDownloading(Context context, long id) {
        if (id < 0) return false;
        boolean isDownloading = false;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = DownloadManager.getInstance(context).query(query);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                isDownloading = isDownloading(status);
            }
            cursor.close();
        }
        return isDownloading;
    }

    @Override
    public File queryDownloadLocalFile(Context context, long id) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = DownloadManager.getInstance(context).query(query);
        String uri = null;
        if (cursor != null) {
            if (cursor.moveToFirst()){
                uri = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                uri = Uri.parse(uri).getPath();
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        if (TextUtils.isEmpty(uri)) return null;
        return new File(uri);
    }

    @Override
    public int statusPause() {
        return 4;
    }

    @Override
    public int statusFinish() {
        return 8;
    }

    @Override
    public int statusStart() {
        return 2;
    }

    @Override
    public int statusFailed() {
        return 16;
    }

    private DownloadListener listener = new DownloadListener() {

        @Override
        public void onDownloadProgress(DownloadInfo downloadInfo) {

            if (null != downloadInfo) {
                notifyProgressChanged((int)downloadInfo.id, downloadInfo.currentBytes,downloadInfo.totalBytes);
            }
        }

        @Override
        public void onDownloadSuccess(DownloadInfo info) {
            notifyDownloadSuccess((int)info.id, info.savePath);
        }

        @Override
        public void onDownloadPaused(DownloadInfo httpDownloadInfo) {
            notifyDownloadPaused(httpDownloadInfo.id);
        }

        @Override
        public void onDownloadResumed(DownloadInfo httpDownloadInfo) {

        }

        @Override
        public void onDownloadFailed(DownloadInfo info) {

            if (null != info) {
                notifyDownloadFailed((int)info.id,info.errorCode);
            }
        }

        @Override
        public void onDownloadWaiting(DownloadInfo info) {

            if (null != info) {
                notifyDownloadOnWait(info.id, info.waitReason);
            }
        }

        @Override
        public void onDownloadCreated(long downloadId) {
            notifyDownloadCreate(downloadId);
        }

        @Override
        public void onDownloadStarted(long downloadId) {
            notifyDownloadStart(downloadId);
        }

        @Override
        public void onDownloadDeleted(long downloadId) {

        }
    };

}
