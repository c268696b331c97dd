package renvolix;

import com.android.billingclient.api.ProductDetails;
import com.garrilia.story.android.StringCodec;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reports purchases together with their product details to the tracker.
 */
public final class PurchaseReporter {

    public static final void reportSubscriptions(List<? extends com.android.billingclient.api.Purchase> purchases, List<ProductDetails> details) {
        if (purchases == null)
            return;
        if (details == null) {
            return;
        }
        for (com.android.billingclient.api.Purchase purchase : purchases) {
            List<String> productIds = purchase.getProducts();
            Intrinsics.checkNotNullExpressionValue(productIds, StringCodec.decode(""));

            nextProduct:
            for (String productId : productIds) {
                ProductDetails item = null;
                for (ProductDetails candidate : details) {
                    if (Intrinsics.areEqual(productId, candidate.getProductId())) {
                        item = candidate;
                        break;
                    }
                }

                if (item != null) {
                    List<ProductDetails.d> offerDetail = item.getSubscriptionOfferDetails();
                    if (offerDetail == null) {
                        continue;
                    }

                    for (ProductDetails.d detail : offerDetail) {
                        List<ProductDetails.b> phases = detail.a().a();
                        Intrinsics.checkNotNullExpressionValue(phases, StringCodec.decode(""));

                        for (ProductDetails.b phase : phases) {
                            if (phase.b() == 2) {
                                if (phase.c() != 0L && phase.a() > 0) {
                                    AdjustTracker tracker = AdjustTracker.INSTANCE;
                                    long priceMicros = phase.c();
                                    String currency = phase.f();
                                    Intrinsics.checkNotNullExpressionValue(currency, StringCodec.decode(""));
                                    String detailProductId = item.getProductId();
                                    Intrinsics.checkNotNullExpressionValue(detailProductId, StringCodec.decode(""));
                                    String orderId = purchase.c();
                                    String id = orderId == null ? "" : orderId;
                                    String token = purchase.f();
                                    Intrinsics.checkNotNullExpressionValue(token, StringCodec.decode(""));
                                    String orderData = purchase.e();
                                    Intrinsics.checkNotNullExpressionValue(orderData, StringCodec.decode(""));
                                    String signature = purchase.b();
                                    tracker.trackSubscription(priceMicros, currency, detailProductId, id, token, orderData, signature);
                                    continue nextProduct;
                                }
                                continue;
                            }

                            if (phase.b() == 1) {
                                AdjustTracker tracker = AdjustTracker.INSTANCE;
                                long priceMicros = phase.c();
                                String currency = phase.f();
                                Intrinsics.checkNotNullExpressionValue(currency, StringCodec.decode(""));
                                String detailProductId = item.getProductId();
                                Intrinsics.checkNotNullExpressionValue(detailProductId, StringCodec.decode(""));
                                String orderId = purchase.c();
                                String id = orderId == null ? "" : orderId;
                                String token = purchase.f();
                                Intrinsics.checkNotNullExpressionValue(token, StringCodec.decode(""));
                                String orderData = purchase.e();
                                Intrinsics.checkNotNullExpressionValue(orderData, StringCodec.decode(""));
                                String signature = purchase.b();
                                tracker.trackSubscription(priceMicros, currency, detailProductId, id, token, orderData, signature);
                                continue nextProduct;
                            }
                        }
                    }
                }
            }
        }
    }

    public static final void reportOneTimePurchases(List<? extends com.android.billingclient.api.Purchase> purchases, List<ProductDetails> details, Function1<? super String, String> transformId) {
        if (purchases == null) {
            return;
        }
        if (details == null) {
            return;
        }
        if (transformId == null) {
            return;
        }
        for (com.android.billingclient.api.Purchase purchase : purchases) {
            List<String> productIds = purchase.getProducts();
            Intrinsics.checkNotNullExpressionValue(productIds, StringCodec.decode(""));

            for (String productId : productIds) {
                ProductDetails item = null;
                for (ProductDetails candidate : details) {
                    if (Intrinsics.areEqual(productId, candidate.getProductId())) {
                        item = candidate;
                        break;
                    }
                }

                if (item != null) {
                    ProductDetails.a oneTimeOfferDetail = item.getOneTimePurchaseOfferDetails();
                    if (oneTimeOfferDetail == null) {
                        continue;
                    }

                    AdjustTracker tracker = AdjustTracker.INSTANCE;
                    Intrinsics.checkNotNullExpressionValue(productId, StringCodec.decode(""));
                    String eventId = transformId.invoke(productId);
                    double price = oneTimeOfferDetail.a();
                    String currency = oneTimeOfferDetail.c();
                    Intrinsics.checkNotNullExpressionValue(currency, StringCodec.decode(""));
                    tracker.trackRevenueEvent(eventId, price, currency);
                }
            }
        }

    }
}
