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

@DebugMetadata(
        f = "MultipleFilterDownload.kt",
        l = {23, 30},
        m = "invokeSuspend",
        c = "com.veltatix.myvideo.manager.MultipleFilterDownload$downloadFilter$1"
)
final class DownloadFilterJob extends SuspendLambda implements Function2<Object, Object, Object> {

    int label;
    final String name;
    final FilterDownloader downloader;
    final boolean force;
    final int key;

    DownloadFilterJob(String name, FilterDownloader downloader, boolean force, int key, Continuation<? super DownloadFilterJob> completion) {
        super(2, (Continuation) completion);
        this.name = name;
        this.downloader = downloader;
        this.force = force;
        this.key = key;
    }

    public final Object launch(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((DownloadFilterJob) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        afterBody: {
            Ref.ObjectRef folder;
            switch(this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    ResourceHelper2 helper = ResourceHelper2.INSTANCE;
                    String fileName = this.name;
                    long delay = this.downloader.getDelayMillis();
                    Continuation continuation = (Continuation) this;
                    this.label = 1;
                    result = helper.downloadResourceToTemp(fileName, delay, continuation);
                    if (result != suspended) {
                        break;
                    }

                    return suspended;
                case 1:
                    ResultKt.throwOnFailure(result);
                    break;
                case 2:
                    ResultKt.throwOnFailure(result);
                    break afterBody;
                default:
                    throw new IllegalStateException(StringDecoder.decode(""));
            }

            kotlin.Pair pair = (kotlin.Pair) result;
            folder = new Ref.ObjectRef<>();
            folder.element = pair.getFirst();
            if (this.force) {
                folder.element = ResourceHelper2.INSTANCE.findXmlFile((String) folder.element);
            } else {
                folder.element = ResourceHelper2.INSTANCE.findImageDir((String) folder.element);
            }

            Function2 body = (Function2) new DownloadFilterBody(this.downloader, folder, pair, this.key, null);
            this.label = 2;
            if (BuildersKt.withContext((CoroutineContext) Dispatchers.getMain(), body, (Continuation) this) == suspended) {
                return suspended;
            }
        }

        FilterDownloader.accessJobs(this.downloader).remove(Boxing.boxInt(this.key));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new DownloadFilterJob(this.name, this.downloader, this.force, this.key, (Continuation) completion);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        return launch((CoroutineScope) o, (Continuation) o1);
    }
}
