package renvolix;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Pair;

@DebugMetadata(f = "MultipleStickerDownload.kt", l = {25, 26}, m = "invokeSuspend", c = "com.veltatix.myvideo.manager.MultipleStickerDownload$downloadSticker$1")
final class StickerDownloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final String stickerName;
    final StickerDownloader downloader;
    final int id;

    StickerDownloadJob(String stickerName, StickerDownloader downloader, int id, Continuation<? super StickerDownloadJob> completion) {
        super(2, (Continuation)completion);
        this.stickerName = stickerName;
        this.downloader = downloader;
        this.id = id;
    }

    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((StickerDownloadJob) (Object) create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation created = (Continuation)(new StickerDownloadJob(stickerName, downloader, id, (Continuation)completion));
        return created;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke((CoroutineScope)(o), (Continuation) o1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object outcome;
        switch(this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                outcome = StickerDownloader.fetchStickerFor(downloader, stickerName, (Continuation)this);
                if (outcome == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                outcome = result;
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                StickerDownloader.getJobs(downloader).remove(Boxing.boxInt(id));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }

        Pair downloadResult = (Pair) outcome;
        CoroutineContext callbackContext = (CoroutineContext)Dispatchers.getMain();
        Function2 callbackBlock = (Function2)(new StickerDownloadCallback(downloader, downloadResult, id, (Continuation)null));
        this.label = 2;
        if (BuildersKt.withContext(callbackContext, callbackBlock, (Continuation)this) == suspended) {
            return suspended;
        }
        StickerDownloader.getJobs(downloader).remove(Boxing.boxInt(id));
        return Unit.INSTANCE;
    }
}
