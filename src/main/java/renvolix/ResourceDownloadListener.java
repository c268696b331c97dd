package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.File;

import kotlinx.coroutines.CancellableContinuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

/**
 * 资源下载监听类
 */
public final class ResourceDownloadListener implements FileDownloadCallback {
    private final CancellableContinuation<String> continuation;

    ResourceDownloadListener(CancellableContinuation<? super String> continuation) {
        this.continuation = (CancellableContinuation<String>) continuation;
    }

    @Override
    public void onProgress(int progress) {
        if (ResourceHelper2.INSTANCE.getDEBUG()) {
            android.util.Log.d(ResourceHelper2.INSTANCE.getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(progress)));
        }
    }

    @Override
    public void onStart(com.liulishuo.okdownload.DownloadTask task) {
        Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
        if (ResourceHelper2.INSTANCE.getDEBUG()) {
            android.util.Log.d(ResourceHelper2.INSTANCE.getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), task.getInfo()));
        }
    }

    @Override
    public void onError(com.liulishuo.okdownload.DownloadTask call, Exception e, String message) {
        Intrinsics.checkNotNullParameter(call, StringDecoder.decode(""));
        if (ResourceHelper2.INSTANCE.getDEBUG()) {
            android.util.Log.d(ResourceHelper2.INSTANCE.getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), e));
        }
        this.continuation.resumeWith(ResultKt.createFailure(e == null ? new Throwable(String.valueOf(e)) : (Throwable) e));
    }

    @Override
    public void onComplete(com.liulishuo.okdownload.DownloadTask task, String str) {
        Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
        if (ResourceHelper2.INSTANCE.getDEBUG()) {
            android.util.Log.d(ResourceHelper2.INSTANCE.getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), (Object) str));
        }
    }

    @Override
    public void file(File file) {
        Intrinsics.checkNotNullParameter(file, StringDecoder.decode(""));
        if (ResourceHelper2.INSTANCE.getDEBUG()) {
            android.util.Log.d(ResourceHelper2.INSTANCE.getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), (Object) file.getAbsolutePath()));
        }
        this.continuation.resumeWith(file.getPath());
    }

    @Override
    public void path(String str) {
        if (ResourceHelper2.INSTANCE.getDEBUG()) {
            android.util.Log.d(ResourceHelper2.INSTANCE.getTAG(), Intrinsics.stringPlus(StringDecoder.decode(""), (Object) str));
        }
        this.continuation.resumeWith(ResultKt.createFailure(new Throwable(str == null ? StringDecoder.decode("") : str)));
    }
}
