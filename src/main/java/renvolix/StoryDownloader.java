package renvolix;

import android.content.Context;
import android.util.Log;

import com.liulishuo.okdownload.DownloadTask;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Story;
import com.garrilia.story.statistics.EventLogger;
import com.garrilia.story.utils.StoryUtils;

import java.io.File;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class StoryDownloader<view extends DownloadView> extends BasePresenter3<view> implements PresenterContract<view> {
    final String logTag = StringDecoder.decode("");
    final boolean debug = BuildConfig.DEBUG;
    DownloadTask downloadTask;

    public Object download(Context context, Story story, Continuation<? super File> $completion) {
        CancellableContinuationImpl continuationImpl = new CancellableContinuationImpl(IntrinsicsKt.intercepted($completion), 1);
        continuationImpl.initCancellability();
        Continuation cancellableContinuation = (Continuation) continuationImpl;
        long startTime = System.currentTimeMillis();
        String id = String.valueOf(story.getId());
        EventLogger.logDetailEvent(StringDecoder.decode(""), null, null, null, null, null, null, StringDecoder.decode(""), id);
        if (debug) {
            Log.d(logTag, StringDecoder.decode(""));
        }
        StoryUtils.loadTemplate(context, story, new FileDownloadCallback() {
            @Override
            public void onStart(DownloadTask lsTask) {
                Intrinsics.checkNotNullParameter(lsTask, StringDecoder.decode(""));
                downloadTask = lsTask;
                if (debug) {
                    Log.d(logTag, Intrinsics.stringPlus(StringDecoder.decode(""), lsTask.getInfo()));
                }
            }

            @Override
            public void onProgress(int sumOffset) {
                if (debug) {
                    Log.d(logTag, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(sumOffset)));
                }
            }

            @Override
            public void onError(DownloadTask lsTask, Exception exception, String message) {
                Intrinsics.checkNotNullParameter(lsTask, StringDecoder.decode(""));
                //下载失败
                if (debug) {
                    Log.d(logTag, message + StringDecoder.decode("") + (exception == null ? null : exception.toString()) + " ");
                }
                downloadTask = null;
                String storyId = String.valueOf(story.getId());
                int closeTime = (int) (System.currentTimeMillis() - startTime);
                String msg = message + ' ' + (exception == null ? null : exception.toString()) + StringDecoder.decode("") + story.getTemplateUrl();
                EventLogger.logDetailEvent(StringDecoder.decode(""), null, null, closeTime, null, null,
                        msg,
                        StringDecoder.decode(""), storyId);
                Continuation continuation = cancellableContinuation;
                Exception e = exception;
                Throwable failure = e == null ? new Throwable(StringDecoder.decode("")) : e;
                continuation.resumeWith(ResultKt.createFailure(failure));
            }

            @Override
            public void onComplete(DownloadTask task, String path) {
                Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(path, StringDecoder.decode(""));
                downloadTask = null;
                if (debug) {
                    Log.d(logTag, StringDecoder.decode("") + path + StringDecoder.decode(""));
                }
            }

            @Override
            public void file(File file) {
                Intrinsics.checkNotNullParameter(file, StringDecoder.decode(""));
                if (debug) {
                    Log.d(logTag, StringDecoder.decode(""));
                }
                String storyId = String.valueOf(story.getId());
                int intTime = (int) (System.currentTimeMillis() - startTime);
                EventLogger.logDetailEvent(StringDecoder.decode(""), null, null, intTime, null, null, null, StringDecoder.decode(""), storyId);
                cancellableContinuation.resumeWith(file);
            }

            @Override
            public void path(String filePath) {
                if (debug) {
                    Log.d(logTag, StringDecoder.decode(""));
                }
                String storyId = String.valueOf(story.getId());
                int intTime = (int) (System.currentTimeMillis() - startTime);
                EventLogger.logDetailEvent(StringDecoder.decode(""), null, null, intTime, null, null,
                        StringDecoder.decode("") + filePath + StringDecoder.decode("") + story.getTemplateUrl(),
                        StringDecoder.decode(""), storyId);
                cancellableContinuation.resumeWith(ResultKt.createFailure(new Throwable(StringDecoder.decode(""))));
            }

        });
        Object result = continuationImpl.getResult();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended($completion);
        }

        return result;
    }

    @Override
    public void destroy() {
        cancelDownload();
    }

    public void cancelDownload() {
        DownloadTask task = this.downloadTask;
        if (task != null) task.cancel();
    }
}
