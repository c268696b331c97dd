package renvolix;

import com.meicam.sdk.NvsMediaFileConvertor;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.garrilia.story.android.StringDecoder;
import kotlin.coroutines.Continuation;

@DebugMetadata(f = "TemplateDownloadPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.TemplateDownloadPresenter$convertMedia$1$1$onFinish$3")
final class ReleaseConvertorJob extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final NvsMediaFileConvertor convertor;

    ReleaseConvertorJob(NvsMediaFileConvertor convertor, Continuation<? super ReleaseConvertorJob> completion) {
        super(2, (Continuation) completion);
        this.convertor = convertor;
    }

    public final Object runSuspend(kotlinx.coroutines.CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ReleaseConvertorJob) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new ReleaseConvertorJob(this.convertor, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return runSuspend((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            this.convertor.release();
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(com.garrilia.story.android.StringDecoder.decode(""));
    }
}
