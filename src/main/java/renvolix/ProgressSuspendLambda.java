/*
 * Implements a two-argument suspend lambda for the subscription presenter. invoke calls create to
 * build a fresh copy bound to the given continuation, then runs that copy's body once with Unit.
 * The body rethrows a failed incoming result and otherwise hands an empty purchase list to the
 * presenter's current view, if one is attached. The body has no suspension point, so it finishes
 * within the same call and invoke returns Unit directly. The variant value is carried into every
 * copy made by create.
 */
package renvolix;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Delivers an empty purchase list to the presenter's listener; all variants behave the same.
 */
public final class ProgressSuspendLambda extends AbstractSuspendLambda implements BinaryCallback {
    public final int variant;
    public final SubscriptionPresenter presenter;

    public ProgressSuspendLambda(SubscriptionPresenter presenter, Continuation continuation, int variant) {
        // The arity of 2 reported by getArity matches invoke's two parameters, the scope and the
        // continuation.
        super(2, continuation);
        this.variant = variant;
        this.presenter = presenter;
    }

    /**
     * The value argument is ignored. The copy keeps the presenter and variant and takes the new
     * completion; any variant other than 0 or 1 maps to 2.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (variant) {
            case 0:
                return new ProgressSuspendLambda(presenter, completion, 0);
            case 1:
                return new ProgressSuspendLambda(presenter, completion, 1);
            default:
                return new ProgressSuspendLambda(presenter, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        // An argument that is not a CoroutineScope throws ClassCastException here, before the body
        // runs.
        kotlinx.coroutines.CoroutineScope coroutineContextOwner = (kotlinx.coroutines.CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (variant) {
            case 0:
                {
                    ProgressSuspendLambda lambda = (ProgressSuspendLambda) create(coroutineContextOwner, continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ProgressSuspendLambda lambda = (ProgressSuspendLambda) create(coroutineContextOwner, continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ProgressSuspendLambda lambda = (ProgressSuspendLambda) create(coroutineContextOwner, continuation);
                    Unit unit = Unit.INSTANCE;
                    lambda.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (variant) {
            case 0:
                {
                    // Rethrows the exception if the result is a failed Kotlin Result. The Unit
                    // passed by invoke goes through unchanged.
                    kotlin.ResultKt.throwOnFailure($result);
                    // getView is null when no view is attached, and nothing is delivered then,
                    // although Unit is still returned.
                    BillingListener purchaseListener = (BillingListener) presenter.getView();
                    if (purchaseListener != null) {
                        purchaseListener.onPurchases(EmptyCollections.EMPTY_LIST);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    kotlin.ResultKt.throwOnFailure($result);
                    BillingListener purchaseListener = (BillingListener) presenter.getView();
                    if (purchaseListener != null) {
                        purchaseListener.onPurchases(EmptyCollections.EMPTY_LIST);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    kotlin.ResultKt.throwOnFailure($result);
                    BillingListener purchaseListener = (BillingListener) presenter.getView();
                    if (purchaseListener != null) {
                        purchaseListener.onPurchases(EmptyCollections.EMPTY_LIST);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
