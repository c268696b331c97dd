package renvolix;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import android.content.Context;
import android.util.Log;

import com.liulishuo.okdownload.DownloadTask;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.Story;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.utils.StoryUtils;

import java.io.File;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class StoryUsePresenter<view extends StoryView> extends BasePresenter3<view> implements

        StoryPresenter<view> {

    public final static String TAG = StringDecoder.decode("");

    public final static Companion Companion = new Companion(null);
    private final static boolean DEBUG = BuildConfig.DEBUG;
    private Job job;
    private DownloadTask downloadTask;

    public void load(Story story, boolean reload) {

        Job loadJob = runOnIO(new LoadStoryCoroutine(story, this, reload, null));

        job = loadJob;
        if (loadJob != null) {
            loadJob.invokeOnCompletion((Function1) LogErrorFunction.INSTANCE);
        }
    }

    private final Object downloadFile(Context context, File file, String str, Continuation<? super File> continuation) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        final CancellableContinuation resumable = (CancellableContinuation) cancellable;
        StoryUtils.downloadFile(context, file, str, new DownloadCallback2() {
            @Override
            public void onProgress(final int progress) {
                if (Companion.isDebug()) {
                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(progress)));
                }
                StoryUsePresenter.access$runOnUI(StoryUsePresenter.this, new OnProgressCoroutine(StoryUsePresenter.this, progress, null));
            }

            @Override
            public void onStart(DownloadTask task) {
                Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
                StoryUsePresenter.access$setDownloadTask(StoryUsePresenter.this, task);
                if (Companion.isDebug()) {
                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), task.getInfo()));
                }
                StoryUsePresenter.access$runOnUI(StoryUsePresenter.this, new OnStartCoroutine(StoryUsePresenter.this, null));
            }

            @Override
            public void onError(DownloadTask task, Exception exc, String str) {
                Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
                StoryUsePresenter.access$setDownloadTask(StoryUsePresenter.this, (DownloadTask) null);
                if (Companion.isDebug()) {
                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), exc));
                }
                StoryUsePresenter.access$runOnUI(StoryUsePresenter.this, new OnErrorCoroutine(StoryUsePresenter.this, exc, null));
                Continuation callerContinuation = (Continuation) resumable;
                callerContinuation.resumeWith(ResultKt.createFailure(new Throwable(String.valueOf(exc))));
            }

            @Override
            public void onComplete(DownloadTask task, String filePath) {
                Intrinsics.checkNotNullParameter(task, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(filePath, StringDecoder.decode(""));
                StoryUsePresenter.access$setDownloadTask(StoryUsePresenter.this, (DownloadTask) null);
                if (Companion.isDebug()) {
                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), (Object) filePath));
                }
                Continuation callerContinuation = (Continuation) resumable;
                callerContinuation.resumeWith(new File(filePath));
                StoryUsePresenter.access$runOnUI(StoryUsePresenter.this, new OnSuccessCoroutine(StoryUsePresenter.this, null));
            }
        });
        Object i = cancellable.getResult();
        if (i == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return i;
    }

    private final Object decodeConfig(File file, String str, Story story, boolean z, Continuation<? super Unit> continuation) {
        com.garrilia.story.bean.StoryTemplate storyTemplate = StoryTemplateLoader.loadStoryTemplate(file, StoragePaths.getSubDir(str), story);
        return BuildersKt.withContext((CoroutineContext) Dispatchers.getMain(), (Function2) new DecodeConfigCoroutine(storyTemplate, this, story, z, null), continuation);
    }

    // Accessors used by the coroutine and callback classes.
    public static final Object access$downloadFile(StoryUsePresenter presenter, Context context, File file, String str, Continuation continuation) {
        return presenter.downloadFile(context, file, str, continuation);
    }

    public static final Object access$decodeConfig(StoryUsePresenter presenter, File file, String str, Story story, boolean z, Continuation continuation) {
        return presenter.decodeConfig(file, str, story, z, continuation);
    }

    public static final Job access$runOnUI(StoryUsePresenter presenter, Function2 block) {
        return presenter.runOnUI(block);
    }

    public static final void access$setDownloadTask(StoryUsePresenter presenter, DownloadTask task) {
        presenter.downloadTask = task;
    }

    public final static class Companion {

        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isDebug() {
            return StoryUsePresenter.isDebug();
        }
    }

    public final static boolean isDebug() {
        return DEBUG;
    }

    public void cancel() {
        DownloadTask downloadTask = this.downloadTask;
        if (downloadTask != null) {
            downloadTask.cancel();
        }
        Job job = this.job;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
        }
    }

    @Override
    public void destroy() {
        cancel();
    }
}
