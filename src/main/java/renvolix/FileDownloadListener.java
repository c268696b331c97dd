package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class FileDownloadListener implements com.liulishuo.okdownload.DownloadListener {
    private final DownloadCallback2 callback;
    private final File file;
    private final String url;
    
    FileDownloadListener(DownloadCallback2 callback, File file, String str) {
        super();
        this.callback = callback;
        this.file = file;
        this.url = str;
    }
    
    @Override
    public void connectEnd(com.liulishuo.okdownload.DownloadTask task, int i, int code, Map<String, List<String>> headersFields) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headersFields, StringDecoder.decode(""));
    }
    
    @Override
    public void connectTrialEnd(com.liulishuo.okdownload.DownloadTask task, int endCause, Map<String, List<String>> responseHeaderFields) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(responseHeaderFields, StringDecoder.decode(""));
    }
    
    @Override
    public void downloadFromBreakpoint(com.liulishuo.okdownload.DownloadTask task, com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, StringDecoder.decode(""));
    }
    
    @Override
    public void downloadFromBeginning(com.liulishuo.okdownload.DownloadTask task, com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info, com.liulishuo.okdownload.core.cause.ResumeFailedCause cause) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cause, StringDecoder.decode(""));
    }
    
    @Override
    public void taskEnd(com.liulishuo.okdownload.DownloadTask task, com.liulishuo.okdownload.core.cause.EndCause cause, Exception realCause) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cause, StringDecoder.decode(""));
        if (cause == com.liulishuo.okdownload.core.cause.EndCause.COMPLETED) {
            DownloadCallback2 currentCallback = this.callback;
            if (currentCallback == null) {
                return;
            }
            File boxedFile = task.getFile();
            kotlin.jvm.internal.Intrinsics.checkNotNull(boxedFile);
            String topFilePath = boxedFile.getAbsolutePath();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(topFilePath, StringDecoder.decode(""));
            currentCallback.onComplete(task, topFilePath);
            return;
        }
        
        if (DebugConfig.isDebug()) {
            Log.d(DebugConfig.getTag(), kotlin.jvm.internal.Intrinsics.stringPlus(StringDecoder.decode(""), realCause == null ? null : realCause.getMessage()));
        }
        String message;
        boolean useFallback = realCause != null && (message = realCause.getMessage()) != null && kotlin.text.StringsKt.contains((CharSequence) message, (CharSequence) StringDecoder.decode(""), false);
        if (useFallback) {
            FileDownloader.access$downloadWithFallback(FileDownloader.INSTANCE, this.file, this.url, task, this.callback);
            return;
        }
        
        DownloadCallback2 currentCallback = this.callback;
        if (currentCallback == null) {
            return;
        }
        currentCallback.onError(task, realCause, cause.name());
    }
    
    @Override
    public void fetchStart(com.liulishuo.okdownload.DownloadTask task, int i, long j) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
    }
    
    @Override
    public void taskStart(com.liulishuo.okdownload.DownloadTask task) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
        DownloadCallback2 currentCallback = this.callback;
        if (currentCallback == null) {
            return;
        }
        currentCallback.onStart(task);
    }
    
    @Override
    public void connectTrialStart(com.liulishuo.okdownload.DownloadTask task, Map<String, List<String>> headersFields) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headersFields, StringDecoder.decode(""));
    }
    
    @Override
    public void connectStart(com.liulishuo.okdownload.DownloadTask task, int i, Map<String, List<String>> headersFields) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(headersFields, StringDecoder.decode(""));
    }
    
    @Override
    public void fetchEnd(com.liulishuo.okdownload.DownloadTask task, int i, long j) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
    }
    
    @Override
    public void fetchProgress(com.liulishuo.okdownload.DownloadTask task, int i, long j) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
        com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info = task.getInfo();
        long progress = info == null ? 0L : info.getTotalOffset();
        com.liulishuo.okdownload.core.breakpoint.BreakpointInfo info2 = task.getInfo();
        long total = info2 == null ? 0L : info2.getTotalLength();
        if (total == 0 || progress == 0) {
            return;
        }
        
        long curLong = progress * 100;
        int pro = (int)(curLong / total);
        DownloadCallback2 currentCallback = this.callback;
        if (currentCallback == null) {
            return;
        }
        currentCallback.onProgress(pro);
    }
}
