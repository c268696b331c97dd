package renvolix;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@kotlin.coroutines.jvm.internal.DebugMetadata(f = "SubRecordPresenter.kt", l = {}, m = "invokeSuspend", c = "")
final class ClearViewCoroutineA extends SuspendLambda implements Function2<Object, Object, Object> {
    int label;
    final SubRecordPresenter presenter;

    ClearViewCoroutineA(SubRecordPresenter subRecordPresenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = subRecordPresenter;
    }

    public final Object runCoroutine(CoroutineScope coroutineScope, Continuation continuation) {
        return ((ClearViewCoroutineA) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearViewCoroutineA(this.presenter, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return runCoroutine((CoroutineScope) obj, (Continuation) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        ResultKt.throwOnFailure(obj);
        SubManagementView view = (SubManagementView) this.presenter.getView();
        if (view != null) {
            view.showPurchases(null);
        }
        return Unit.INSTANCE;
    }
}
