package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.NetDownloader;

import java.io.File;

public final class FileDownloader {
    
    public static final FileDownloader INSTANCE = new FileDownloader();
    
    private FileDownloader() {
    }
    
    private final com.liulishuo.okdownload.DownloadTask buildTask(String url, File file, com.liulishuo.okdownload.DownloadListener listener) {
        com.liulishuo.okdownload.DownloadTask task = new com.liulishuo.okdownload.DownloadTask.Builder(url, file.getParentFile()).setFilename(file.getName()).setMinIntervalMillisCallbackProcess(30).setPassIfAlreadyCompleted(false).build();
        task.enqueue(listener);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(task, StringDecoder.decode(""));
        return task;
    }
    
    // Gives the task listener access to the private fallback download.
    public static final void access$downloadWithFallback(FileDownloader downloader, File file, String url, com.liulishuo.okdownload.DownloadTask task, DownloadCallback2 callback) {
        downloader.downloadWithFallback(file, url, task, callback);
    }
    
    private final void downloadWithFallback(File file, String url, com.liulishuo.okdownload.DownloadTask task, DownloadCallback2 callback) {
        if (DebugConfig.isDebug()) {
            Log.d(DebugConfig.getTag(), kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), file.getAbsolutePath()));
        }
        if (!file.exists()) {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
        }
        NetDownloader.getInstance().download(url, file, new DownloadResultCallback(callback, file, task));
    }
    
    public final com.liulishuo.okdownload.DownloadTask download(String url, File file, DownloadCallback2 callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, StringDecoder.decode(""));
        return buildTask(url, file, new FileDownloadListener(callback, file, url));
    }
}
