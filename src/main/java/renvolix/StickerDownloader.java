package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.util.HashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Lazy;
import kotlin.Pair;

/**
 * 贴纸下载
 */
public final class StickerDownloader {

    private final Function3<String, Throwable, Integer, Unit> callback;
    private final Lazy scope;
    private final boolean debug;
    private final String tag;
    private final HashMap<Integer, Job> jobs;

    public StickerDownloader(Function3<? super java.lang.String, ? super java.lang.Throwable, ? super java.lang.Integer, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        this.callback = (Function3<String, Throwable, Integer, Unit>) callback;
        scope = LazyKt.lazy((Function0) StickerScopeFactory.INSTANCE);
        debug = DebugConfig.isDebug();
        tag = debug ? StringDecoder.decode("") : "";
        jobs = new HashMap<>();
    }

    public static final Function3 getCallback(StickerDownloader downloader) {
        return downloader.callback;
    }

    public static final Object fetchStickerFor(StickerDownloader downloader, String stickerName, Continuation completion) {
        return downloader.fetchSticker(stickerName, completion);
    }

    private final java.lang.Object fetchSticker(java.lang.String stickerName, Continuation<? super Pair<String, ? extends Throwable>> completion) {
        // Suspension state of this method
        @DebugMetadata(f = "MultipleStickerDownload.kt", l = 51, m = "downloadSticker", c = "com.veltatix.myvideo.manager.MultipleStickerDownload")
        final class FetchContinuation extends ContinuationImpl {
            Object owner;
            Object result;
            int label;

            FetchContinuation(Continuation continuation) {
                super(continuation);
            }

            @Override
            public final Object invokeSuspend(Object value) {
                result = value;
                label |= 0x80000000;
                return StickerDownloader.fetchStickerFor(StickerDownloader.this, null, (Continuation) this);
            }
        }
        FetchContinuation continuation;
        if (completion instanceof FetchContinuation && ((continuation = (FetchContinuation) completion).label & 0x80000000) != 0) {
            continuation.label -= Integer.MIN_VALUE;
        } else {
            continuation = new FetchContinuation(completion);
        }
        Object outcome = continuation.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        StickerDownloader owner;
        if (continuation.label != 0) {
            if (continuation.label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            owner = (StickerDownloader) continuation.owner;
            ResultKt.throwOnFailure(outcome);
        } else {
            ResultKt.throwOnFailure(outcome);
            File file = new File(ResourceHelper2.INSTANCE.getStickerPath(stickerName));
            File workDir = ResourceDownloadKt.getTempFile(file);
            Function1 readyCheck = (Function1) new CacheFileFilter(workDir);
            Function1 entryFinder = (Function1) new FirstChildFinder(workDir);
            continuation.owner = this;
            continuation.label = 1;
            outcome = ResourceDownloadKt.downloadForResult(stickerName, file, readyCheck, entryFinder, continuation);
            if (outcome == suspended) {
                return suspended;
            }
            owner = this;
        }
        Pair downloadResult = (Pair) outcome;
        if (owner.debug) {
            Log.d(owner.tag, Intrinsics.stringPlus(StringDecoder.decode(""), downloadResult.getSecond()));
        }
        return downloadResult;
    }

    public static final HashMap getJobs(StickerDownloader downloader) {
        return downloader.jobs;
    }

    private final CoroutineScope getScope() {
        return (CoroutineScope) scope.getValue();
    }

    public final void cancel() {
        CoroutineScopeKt.cancel(getScope(), (java.util.concurrent.CancellationException) null);
    }

    public final void downloadSticker(String stickerName, int id) {
        Intrinsics.checkNotNullParameter(stickerName, StringDecoder.decode(""));
        // Skip when a download for this id is still running
        if (jobs.containsKey(id)) {
            Job job = jobs.get(id);
            if (job != null && job.isActive()) {
                return;
            }
        }
        Job job = BuildersKt.launch(getScope(), (CoroutineContext) Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (Function2) new StickerDownloadJob(stickerName, this, id, null));
        jobs.put(id, job);
    }
}
