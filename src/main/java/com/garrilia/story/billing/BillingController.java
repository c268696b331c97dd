package com.garrilia.story.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.garrilia.story.billing.view.PurchaseView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import renvolix.BillingSkus;
import renvolix.ProductDetailsConverter;

/**
 * The billing presenter of ShareFriendSuccessDialog (written from its calls): over the app's
 * PlayBillingManager it loads the paywall's subscription plans (BillingSkus.getSubsByFrom) as
 * SkuDetails, finds the plans that the user already owns, buys the plan that the view picks, and
 * tells its view each outcome.
 */
public class BillingController<V extends PurchaseView> implements QueryResultListener {
    private final Context context;
    private final List<ProductDetails> loaded = new ArrayList<>();
    private PlayBillingManager manager;
    private SkuDetails buying;
    private V view;

    public BillingController(Context context) {
        this.context = context;
    }

    public final void attachView(V view) {
        this.view = view;
    }

    private PlayBillingManager manager(List<String> ids) {
        if (manager == null) {
            try {
                manager = new PlayBillingManager(context, new BillingRequest().setListener(this)
                        .setProductId(BillingSkus.getYearlySku(true)).setProductIds(ids));
            } catch (Exception e) {
                manager = null;
            }
        }
        return manager;
    }

    public final void loadProducts() {
        List<String> ids = (List<String>) BillingSkus.getSubsByFrom().first;
        PlayBillingManager billing = manager(ids);
        if (billing == null) {
            return;
        }
        billing.queryProductDetails("subs", ids, (result, details) -> {
            List<SkuDetails> products = new ArrayList<>();
            loaded.clear();
            if (details != null) {
                for (ProductDetails detail : details) {
                    SkuDetails sku = ProductDetailsConverter.INSTANCE.toSkuDetails(detail);
                    if (sku != null) {
                        loaded.add(detail);
                        products.add(sku);
                    }
                }
            }
            if (view != null) {
                view.onProductsLoaded(products);
            }
        });
        billing.queryPurchases("subs", (type, code, purchases) -> {
            if (view != null) {
                view.onPurchaseHistory(type, purchases);
            }
        });
    }

    public final void purchase(Activity activity, SkuDetails product) {
        PlayBillingManager billing = manager;
        if (billing == null) {
            return;
        }
        for (ProductDetails detail : loaded) {
            if (detail.getProductId().equals(product.getSku())) {
                buying = product;
                billing.launchBillingFlow(activity, Collections.singletonList(detail));
                return;
            }
        }
    }

    /** The purchase flow's outcome for the plan being bought. */
    @Override
    public void onQueryResult(String productType, int resultCode, List<? extends Purchase> purchases) {
        SkuDetails product = buying;
        if (product == null || view == null) {
            return;
        }
        buying = null;
        Purchase purchase = purchases == null || purchases.isEmpty() ? null : purchases.get(0);
        view.onPurchaseRecorded(product, productType, null, null, resultCode, purchase);
    }

    public final void release() {
        view = null;
        if (manager != null) {
            manager.release();
            manager = null;
        }
    }
}
