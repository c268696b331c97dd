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
                    List<ProductDetails.SubscriptionOfferDetails> offerDetail = item.getSubscriptionOfferDetails();
                    if (offerDetail == null) {
                        continue;
                    }

                    for (ProductDetails.SubscriptionOfferDetails detail : offerDetail) {
                        List<ProductDetails.PricingPhase> phases = detail.getPricingPhases().getPricingPhaseList();
                        Intrinsics.checkNotNullExpressionValue(phases, StringCodec.decode(""));

                        for (ProductDetails.PricingPhase phase : phases) {
                            if (phase.getRecurrenceMode() == 2) {
                                if (phase.getPriceAmountMicros() != 0L && phase.getBillingCycleCount() > 0) {
                                    long priceMicros = phase.getPriceAmountMicros();
                                    String currency = phase.getPriceCurrencyCode();
                                    Intrinsics.checkNotNullExpressionValue(currency, StringCodec.decode(""));
                                    String detailProductId = item.getProductId();
                                    Intrinsics.checkNotNullExpressionValue(detailProductId, StringCodec.decode(""));
                                    String orderId = purchase.getOrderId();
                                    String id = orderId == null ? "" : orderId;
                                    String token = purchase.getPurchaseToken();
                                    Intrinsics.checkNotNullExpressionValue(token, StringCodec.decode(""));
                                    String orderData = purchase.getOriginalJson();
                                    Intrinsics.checkNotNullExpressionValue(orderData, StringCodec.decode(""));
                                    String signature = purchase.getSignature();
                                    AdjustTracker.trackPlayStoreSubscription(priceMicros, currency, detailProductId, id, signature, token, purchase.getPurchaseTime());
                                    continue nextProduct;
                                }
                                continue;
                            }

                            if (phase.getRecurrenceMode() == 1) {
                                long priceMicros = phase.getPriceAmountMicros();
                                String currency = phase.getPriceCurrencyCode();
                                Intrinsics.checkNotNullExpressionValue(currency, StringCodec.decode(""));
                                String detailProductId = item.getProductId();
                                Intrinsics.checkNotNullExpressionValue(detailProductId, StringCodec.decode(""));
                                String orderId = purchase.getOrderId();
                                String id = orderId == null ? "" : orderId;
                                String token = purchase.getPurchaseToken();
                                Intrinsics.checkNotNullExpressionValue(token, StringCodec.decode(""));
                                String orderData = purchase.getOriginalJson();
                                Intrinsics.checkNotNullExpressionValue(orderData, StringCodec.decode(""));
                                String signature = purchase.getSignature();
                                AdjustTracker.trackPlayStoreSubscription(priceMicros, currency, detailProductId, id, signature, token, purchase.getPurchaseTime());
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
                    ProductDetails.OneTimePurchaseOfferDetails oneTimeOfferDetail = item.getOneTimePurchaseOfferDetails();
                    if (oneTimeOfferDetail == null) {
                        continue;
                    }

                    Intrinsics.checkNotNullExpressionValue(productId, StringCodec.decode(""));
                    String eventId = transformId.invoke(productId);
                    double price = oneTimeOfferDetail.getPriceAmountMicros();
                    String currency = oneTimeOfferDetail.getPriceCurrencyCode();
                    Intrinsics.checkNotNullExpressionValue(currency, StringCodec.decode(""));
                    AdjustTracker.trackRevenueEvent(eventId, price, currency);
                }
            }
        }

    }
}
