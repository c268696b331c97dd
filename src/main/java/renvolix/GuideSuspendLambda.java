/*
 * Coroutine body of arity two that reports a purchase result to the presenter's view, passing an
 * empty string, the stored list and 0.
 */
package renvolix;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class GuideSuspendLambda extends AbstractSuspendLambda implements BinaryCallback {
    public final int mode;
    public final List items;
    public final SubscriptionReCheckPresenter provider;

    public GuideSuspendLambda(SubscriptionReCheckPresenter provider, List list, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.provider = provider;
        items = list;
    }

    /**
     * Builds a fresh copy with the new continuation and ignores obj, so each run starts from the
     * captured presenter, list and mode.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GuideSuspendLambda(provider, items, continuation, mode);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Creates a copy for this continuation and runs it at once with Unit as the resume value.
        return ((GuideSuspendLambda) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        AdsController providerStub = (AdsController) provider.getView();
        // Nothing is reported when the presenter has no view attached.
        if (providerStub != null) {
            providerStub.onPurchaseResult("", items, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
