package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.NetDownloader;

import java.io.File;

public final class FileDownloader {
    
    public static final FileDownloader INSTANCE = new FileDownloader();
    
    private FileDownloader() {
    }
    
    private final com.liulishuo.okdownload.c buildTask(String url, File file, com.liulishuo.okdownload.a listener) {
        com.liulishuo.okdownload.c task = new com.liulishuo.okdownload.c.a(url, file.getParentFile()).a(file.getName()).a(30).a(false).a();
        task.a(listener);
        RuntimeHelper.checkValueNotNull(task, StringDecoder.decode(""));
        return task;
    }
    
    // Gives the task listener access to the private fallback download.
    public static final void access$downloadWithFallback(FileDownloader downloader, File file, String url, com.liulishuo.okdownload.c task, DownloadCallback2 callback) {
        downloader.downloadWithFallback(file, url, task, callback);
    }
    
    private final void downloadWithFallback(File file, String url, com.liulishuo.okdownload.c task, DownloadCallback2 callback) {
        if (DebugConfig.isDebug()) {
            Log.d(DebugConfig.getTag(), RuntimeHelper.stringPlus(StringDecoder.decode(""), file.getAbsolutePath()));
        }
        if (!file.exists()) {
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
        }
        NetDownloader.getInstance().download(url, file, new DownloadResultCallback(callback, file, task));
    }
    
    public final com.liulishuo.okdownload.c download(String url, File file, DownloadCallback2 callback) {
        RuntimeHelper.checkParameterNotNull(url, StringDecoder.decode(""));
        RuntimeHelper.checkParameterNotNull(file, StringDecoder.decode(""));
        return buildTask(url, file, new FileDownloadListener(callback, file, url));
    }
}
