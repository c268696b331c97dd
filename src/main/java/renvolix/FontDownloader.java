package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.Lazy;

/**
 * 字体下载
 */
public final class FontDownloader {

    private final Function3<String, Throwable, Integer, Unit> callback;
    private final Lazy scope;
    private final boolean debug;
    private final String tag;
    private final HashMap<Integer, Job> jobs;

    public FontDownloader(Function3<? super String, ? super Throwable, ? super Integer, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        this.callback = (Function3<String, Throwable, Integer, Unit>) callback;
        scope = LazyKt.lazy((Function0) FontScopeFactory.INSTANCE);
        debug = DebugConfig.isDebug();
        tag = debug ? StringDecoder.decode("") : "";
        jobs = new HashMap<>();
    }

    public static final Function3 getCallback(FontDownloader downloader) {
        return downloader.callback;
    }

    public static final HashMap getJobs(FontDownloader downloader) {
        return downloader.jobs;
    }

    private final CoroutineScope getScope() {
        return (CoroutineScope) scope.getValue();
    }

    public final void cancel() {
        CoroutineScopeKt.cancel(getScope(), (java.util.concurrent.CancellationException) null);
    }

    public final void downloadFont(String fontName, int id) {
        Intrinsics.checkNotNullParameter(fontName, StringDecoder.decode(""));
        // Skip when a download for this id is still running
        if (jobs.containsKey(id)) {
            Job job = jobs.get(id);
            if (job != null && job.isActive()) {
                return;
            }
        }
        Job job = BuildersKt.launch(getScope(), (CoroutineContext) Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (Function2) new FontDownloadJob(fontName, this, id, null));
        jobs.put(id, job);
    }
}
