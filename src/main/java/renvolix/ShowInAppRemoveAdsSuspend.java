package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.util.List;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(f = "SubscriptionReCheckPresenter.kt", l = {}, m = "invokeSuspend", c = "com.garrilia.story.presenter.SubscriptionReCheckPresenter$queryPurchaseList$1$onBillingPurchasesResult$inAppRemoveAds$1$1")
final class ShowInAppRemoveAdsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    final List items;
    final SubscriptionReCheckPresenter presenter;
    int label;

    ShowInAppRemoveAdsSuspend(SubscriptionReCheckPresenter presenter, List list, Continuation completion) {
        super(2, completion);
        this.presenter = presenter;
        this.items = list;
    }

    @Override
    public Object invoke(Object obj, Object completion) {
        return runCoroutine((kotlinx.coroutines.CoroutineScope) obj, (Continuation) completion);
    }

    public final Object runCoroutine(kotlinx.coroutines.CoroutineScope scope, Continuation completion) {
        return ((ShowInAppRemoveAdsSuspend) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return (Continuation) new ShowInAppRemoveAdsSuspend(this.presenter, this.items, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            AdsController adsController = (AdsController) this.presenter.getView();
            if (adsController != null) {
                adsController.onPurchaseResult(StringDecoder.decode(""), this.items, 0);
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException(StringDecoder.decode(""));
    }
}
