package renvolix;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Pair;

/**
 *  当贴纸下载完成后，分发回调结果。
 */
@DebugMetadata(f = "MultipleStickerDownload.kt", l = {}, m = "invokeSuspend", c = "com.veltatix.myvideo.manager.MultipleStickerDownload$downloadSticker$1$1")
final class StickerDownloadCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final StickerDownloader downloader;
    final Pair<String, Throwable> result;
    final int id;

    StickerDownloadCallback(StickerDownloader downloader, Pair<String, ? extends Throwable> result, int id, Continuation<? super StickerDownloadCallback > completion) {
        super(2, (Continuation)completion);
        this.downloader = downloader;
        this.result = (Pair)result;
        this.id = id;
    }

    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((StickerDownloadCallback) (Object) create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation created = (Continuation)(new StickerDownloadCallback(downloader, (Pair)result, id, (Continuation)completion));
        return created;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke((CoroutineScope)(o), (Continuation) o1);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch(this.label) {
            case 0:
                ResultKt.throwOnFailure(value);
                StickerDownloader.getCallback(downloader).invoke(result.getFirst(), result.getSecond(), Boxing.boxInt(id));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }
}
