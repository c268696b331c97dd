package renvolix;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Ref;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.Pair;

@DebugMetadata(f = "MultipleFontDownload.kt", l = {19, 22}, m = "invokeSuspend", c = "com.veltatix.myvideo.manager.MultipleFontDownload$downloadFont$1")
final class FontDownloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final String fontName;
    final FontDownloader downloader;
    final int id;

    FontDownloadJob(String fontName, FontDownloader downloader, int id, Continuation<? super FontDownloadJob> completion) {
        super(2, (Continuation)completion);
        this.fontName = fontName;
        this.downloader = downloader;
        this.id = id;
    }

    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((FontDownloadJob) (Object) create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Continuation created = (Continuation)(new FontDownloadJob(fontName, downloader, id, (Continuation)completion));
        return created;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return invoke((CoroutineScope)(o), (Continuation) o1);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        java.lang.Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Pair downloadResult;
        Continuation continuation;
        switch(this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                ResourceHelper2 helper = ResourceHelper2.INSTANCE;
                continuation = (Continuation)this;
                this.label = 1;
                Object outcome = helper.installAndQueryPath(fontName, 2L, continuation);
                if (outcome == suspended) {
                    return suspended;
                }

                downloadResult = (Pair) outcome;
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                downloadResult = (Pair)result;
                break;
            case 2:
                ResultKt.throwOnFailure(result);
                FontDownloader.getJobs(downloader).remove(Boxing.boxInt(id));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }

        final Ref.ObjectRef realPath = new Ref.ObjectRef<>();
        realPath.element = downloadResult.getFirst();
        realPath.element = ResourceHelper2.INSTANCE.findFontFile((String)realPath.element);
        CoroutineContext callbackContext = (CoroutineContext)Dispatchers.getMain();
        Function2 callbackBlock = (Function2)(new FontDownloadCallback(downloader, realPath, downloadResult, id, (Continuation)null));
        continuation = (Continuation)this;
        this.label = 2;
        if (BuildersKt.withContext(callbackContext, callbackBlock, continuation) == suspended) {
            return suspended;
        } else {
            FontDownloader.getJobs(downloader).remove(Boxing.boxInt(id));
            return Unit.INSTANCE;
        }
    }
}
