package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.NetDownloader;

import java.io.File;

public final class DownloadResultCallback implements NetDownloader.Callback {
    private final DownloadCallback2 callback;
    private final File file;
    private final com.liulishuo.okdownload.DownloadTask task;
    
    DownloadResultCallback(DownloadCallback2 callback, File file, com.liulishuo.okdownload.DownloadTask task) {
        super();
        this.callback = callback;
        this.file = file;
        this.task = task;
    }
    
    @Override
    public void onSuccess() {
        if (DebugConfig.isDebug()) {
            Log.d(DebugConfig.getTag(), kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), this.file.getAbsolutePath()));
        }
        DownloadCallback2 currentCallback = this.callback;
        if (currentCallback != null) {
            com.liulishuo.okdownload.DownloadTask currentTask = this.task;
            String path = this.file.getAbsolutePath();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, StringDecoder.decode(""));
            currentCallback.onComplete(currentTask, path);
        }
    }
    
    @Override
    public void onProgress(int progress) {
        DownloadCallback2 currentCallback = this.callback;
        if (currentCallback == null) {
            return;
        }
        currentCallback.onProgress(progress);
    }
    
    @Override
    public void onFailure(Exception e, int code) {
        if (DebugConfig.isDebug()) {
            Log.d(DebugConfig.getTag(), StringDecoder.decode(""));
        }
        DownloadCallback2 currentCallback = this.callback;
        if (currentCallback == null) {
            return;
        }
        currentCallback.onError(this.task, new Exception(StringDecoder.decode("")), StringDecoder.decode(""));
    }
}
