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

@DebugMetadata(
        f = "MultipleFilterDownload.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.veltatix.myvideo.manager.MultipleFilterDownload$downloadFilter$1$1"
)
final class DownloadFilterBody extends SuspendLambda implements Function2<Object, Object, Object> {

    int label;
    final FilterDownloader downloader;
    final Ref.ObjectRef<String> ref;
    final kotlin.Pair<String, Throwable> pair;
    final int key;

    DownloadFilterBody(FilterDownloader downloader, Ref.ObjectRef<String> ref, kotlin.Pair<String, ? extends Throwable> pair, int key, Continuation<? super DownloadFilterBody> completion) {
        super(2, (Continuation) completion);
        this.downloader = downloader;
        this.ref = ref;
        this.pair = (kotlin.Pair<String, Throwable>) pair;
        this.key = key;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch(this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                FilterDownloader.access(this.downloader).invoke(this.ref.element, pair.getSecond(), Boxing.boxInt(this.key));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new DownloadFilterBody(this.downloader, this.ref, this.pair, this.key, (Continuation) completion);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return launch((CoroutineScope) o, (Continuation) o1);
    }

    public final Object launch(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DownloadFilterBody) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
