package renvolix;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(b = "MultipleStickerDownload.kt", c = {25, 26}, d = "invokeSuspend", e = "com.veltatix.myvideo.manager.MultipleStickerDownload$downloadSticker$1")
final class StickerDownloadJob extends SuspendLambda implements Function2 {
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
        Object suspended = IntrinsicsKt.a();
        Object outcome;
        switch(this.label) {
            case 0:
                ResultKt.a(result);
                this.label = 1;
                outcome = StickerDownloader.fetchStickerFor(downloader, stickerName, (Continuation)this);
                if (outcome == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.a(result);
                outcome = result;
                break;
            case 2:
                ResultKt.a(result);
                StickerDownloader.getJobs(downloader).remove(Boxing.a(id));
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
        StickerDownloader.getJobs(downloader).remove(Boxing.a(id));
        return Unit.INSTANCE;
    }
}
