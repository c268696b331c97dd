package renvolix;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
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
        c = "com.garrilia.story.presenter.MusicDownloadPresenter$downloadMusic$1$1"
)
final class MusicDownloadPresenter_downloadMusic_1_1_ShowErrorTip extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;

    MusicDownloadPresenter_downloadMusic_1_1_ShowErrorTip(Continuation<? super MusicDownloadPresenter_downloadMusic_1_1_ShowErrorTip> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new MusicDownloadPresenter_downloadMusic_1_1_ShowErrorTip((Continuation) continuation);
    }

    public Object runCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((MusicDownloadPresenter_downloadMusic_1_1_ShowErrorTip) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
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
        ToastUtils.showToast(BaseApplication.Companion.getContext(), R.string.error_tip_message);
        return Unit.INSTANCE;
    }

}
