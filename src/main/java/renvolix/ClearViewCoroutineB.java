package renvolix;

import com.garrilia.story.android.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

@CoroutineMetadata(file = "SubRecordPresenter.kt", lines = {}, method = "invokeSuspend", className = "")
final class ClearViewCoroutineB extends SuspendLambda implements Function2<CoroutineScope, Continuation2<? super Unit>, Object> {
    int label;
    final SubRecordPresenter presenter;

    ClearViewCoroutineB(SubRecordPresenter subRecordPresenter, Continuation2 continuation) {
        this.presenter = subRecordPresenter;
        super(2, continuation);
    }

    public final Object runCoroutine(CoroutineScope coroutineScope, Continuation2 continuation) {
        return ((ClearViewCoroutineB) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ClearViewCoroutineB(this.presenter, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return runCoroutine((CoroutineScope) obj, (Continuation2) obj2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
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
