package renvolix;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Pair;

@DebugMetadata(f = "MultipleFontDownload.kt", l = {}, m = "invokeSuspend", c = "com.veltatix.myvideo.manager.MultipleFontDownload$downloadFont$1$1")
final class FontDownloadCallback  extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final FontDownloader downloader;
    final Ref.ObjectRef<String> ref;
    final Pair<String, Throwable> result;
    final int id;

    FontDownloadCallback(FontDownloader downloader, Ref.ObjectRef<String> realPath, Pair<String, ? extends Throwable> result, int id, Continuation<? super FontDownloadCallback > completion) {
        super(2, (Continuation)completion);
        this.downloader = downloader;
        this.ref = realPath;
        this.result = (Pair)result;
        this.id = id;
    }

    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((FontDownloadCallback) (Object) create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation created = (Continuation)(new FontDownloadCallback(downloader, ref, (Pair)result, id, (Continuation)completion));
        return created;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke((CoroutineScope)(o), (Continuation) o1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch(this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                FontDownloader.getCallback(downloader).invoke(ref.element, this.result.getSecond(), Boxing.boxInt(id));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }
}
