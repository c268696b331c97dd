package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.Lazy;

public final class FilterDownloader {
    private final String tag;
    private final boolean debug;
    private final long delayMillis;
    private final Lazy scope;
    private final Function3<String, Throwable, Integer, Unit> errorHandler;
    private final HashMap<Integer, Job> jobs;

    private CoroutineScope getScope() {
        return (CoroutineScope) scope.getValue();
    }

    public final long getDelayMillis() {
        return this.delayMillis;
    }

    public static void downloadFilter$default(FilterDownloader downloader, String fileName, int key, boolean force, int mask, Object marker) {
        if ((mask & 4) != 0) {
            force = false;
        }

        downloader.downloadFilter(fileName, key, force);
    }

    public final void downloadFilter(String fileName, final int key, final boolean z) {
        Intrinsics.checkNotNullParameter(fileName, StringDecoder.decode(""));
        if (this.jobs.containsKey(key)) {
            Job job = jobs.get(key);
            boolean isCompleted = job == null?  false:job.isActive();
            if (isCompleted) {
                return;
            }
        }

        if (this.debug) {
            Log.d(this.tag, Intrinsics.stringPlus(StringDecoder.decode(""), fileName));
        }
        final Job job = BuildersKt.launch(this.getScope(), (CoroutineContext) Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (Function2) new DownloadFilterJob(fileName, this, z, key, null));
        this.jobs.put(key, job);
    }

    public final void cancelAll() {
        CoroutineScopeKt.cancel(this.getScope(), (java.util.concurrent.CancellationException) null);
    }

    public FilterDownloader(long delayMillis, Function3<? super String, ? super Throwable, ? super Integer, Unit> errorHandler) {
        Intrinsics.checkNotNullParameter(errorHandler, StringDecoder.decode(""));
        this.delayMillis = delayMillis;
        this.errorHandler = (Function3<String, Throwable, Integer, Unit>) errorHandler;
        this.scope = LazyKt.lazy((Function0) ScopeProvider.INSTANCE);
        this.debug = DebugConfig.isDebug();
        this.tag = this.debug ? StringDecoder.decode("") : "";
        this.jobs = new HashMap<>();
    }

    public FilterDownloader(long delayMillis, Function3 errorHandler, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 3L : delayMillis, errorHandler);
    }

    public static final Function3 access(FilterDownloader downloader) {
        return downloader.errorHandler;
    }

    public static final HashMap accessJobs(FilterDownloader downloader) {
        return downloader.jobs;
    }
}
