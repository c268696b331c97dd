package renvolix;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Shows a product list on the presenter's view (onProductDetailsLoaded), as
 * SubscriptionPresenter.resolveProductDetails does on the UI thread: variant 3 the subscriptions
 * when there are no in-app ids, 4 the subscriptions when no in-app product came back, 5 the
 * subscriptions with the in-app products appended. All variants behave the same.
 */
public final class ProductListSuspendLambda extends AbstractSuspendLambda implements BinaryCallback {
    public final int variant;
    public final SubscriptionPresenter presenter;
    public final List<ProductDetails> products;

    public ProductListSuspendLambda(SubscriptionPresenter presenter, List<ProductDetails> products, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.presenter = presenter;
        this.products = products;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ProductListSuspendLambda(presenter, products, completion, variant);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ProductListSuspendLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);
        BillingCallback callback = (BillingCallback) presenter.getView();
        if (callback != null) {
            callback.onProductDetailsLoaded(products);
        }
        return Unit.INSTANCE;
    }
}
