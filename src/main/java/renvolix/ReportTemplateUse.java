package renvolix;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.base.net.ApiRequester;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@DebugMetadata(f = "MakeStoryPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.MakeStoryPresenter$reportTemplateUse$1")
final class ReportTemplateUse extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;

    final String templateName;

    ReportTemplateUse(String templateName, Continuation<? super ReportTemplateUse> completion) {
        super(2, (Continuation) completion);
        this.templateName = templateName;
    }

    public final Object a(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ReportTemplateUse) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new ReportTemplateUse(this.templateName, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return this.a((CoroutineScope) scope, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(result);
        try {
            ApiRequester.instance.requestByKey(this.templateName).execute();
        } catch (Exception e) {
            // report failures are ignored
        }
        return Unit.INSTANCE;
    }
}
