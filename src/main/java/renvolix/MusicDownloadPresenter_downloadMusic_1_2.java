package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.MusicTemplate;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(
        f = "MusicDownloadPresenter.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.garrilia.story.presenter.MusicDownloadPresenter$downloadMusic$1$2"
)
final class MusicDownloadPresenter_downloadMusic_1_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final MusicDownloadPresenter presenter;
    final MusicTemplate template;
    final int position;

    MusicDownloadPresenter_downloadMusic_1_2(MusicDownloadPresenter presenter, MusicTemplate template, int position, Continuation<? super MusicDownloadPresenter_downloadMusic_1_2> continuation) {
        super(2, (Continuation) continuation);
        this.presenter = presenter;
        this.template = template;
        this.position = position;
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new MusicDownloadPresenter_downloadMusic_1_2(presenter, template, position, (Continuation) continuation);
    }

    public Object runCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((MusicDownloadPresenter_downloadMusic_1_2) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return runCoroutine((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
    }

    @Override
    public Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }

        ResultKt.throwOnFailure(obj);
        MusicDownloadView musicDownloadView = (MusicDownloadView) this.presenter.getView();
        if (musicDownloadView != null) {
            musicDownloadView.onDownloadError(null, this.template, this.position);
        }
        return Unit.INSTANCE;
    }
}
