/*
 * Turns Play Billing ProductDetails into ProductDetailInfo price records and answers questions
 * about them. filterPurchasedProducts drops products that already appear in a purchase, and
 * buildOfferDetails extracts one base price. buildTrialOffer spreads an offer's pricing phases
 * into free-trial, intro-discount and regular-price fields, and the three predicates read those
 * fields back. parseDurationDays converts a compact period string to a day count.
 */
package renvolix;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("unused")
public abstract class BillingUtils {

    /**
     * Returns null when either list is null. Otherwise it returns a new list holding, in input
     * order, every product whose ID matches no product ID of any purchase. For products A and B
     * and one purchase covering B, the result is [A].
     */
    public static ArrayList filterPurchasedProducts( List productItems, ArrayList purchaseList) {
        // 处理已经购买的商品，去除购买项
        ArrayList availableProducts = null;
        if (purchaseList != null && productItems != null) {
            availableProducts = new ArrayList();
            for (Object item : productItems) {
                ProductDetails product = (ProductDetails) item;
                Purchase matched = null;

                // The labelled break leaves both inner loops at the first purchase that lists this
                // product.
                search:
                for (Object purchaseItem : purchaseList) {
                    Purchase purchase = (Purchase) purchaseItem;
                    for (Object productId : purchase.getProducts()) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual((String) productId, product.getProductId())) {
                            matched = purchase;
                            break search;
                        }
                    }
                }

                if (matched == null) {
                    availableProducts.add(product);
                }
            }
        }

        return availableProducts;
    }

    /**
     * Collects every digit in order and takes the last character as the unit, then scales by 30
     * for m, 7 for w and 365 for y, case-insensitively; d or any other unit keeps the number.
     * "P1M" gives "30" and "2w" gives "14", but digits are joined across units, so "P1Y2M" reads
     * as 12 months, "360". Null or empty input returns null, and a string with no digits makes
     * parseInt throw NumberFormatException.
     */
    public static String parseDurationDays(String duration) {
        int days = 0;
        String numberStr = "";
        String typeStr = "";
        if (duration == null || duration.length() == 0) {
            return null;
        }
        int length = duration.length();

        for(int i = 0; i < length; ++i) {
            char c = duration.charAt(i);
            if (StringUtils3.compareChars(c, '0') >= 0 && StringUtils3.compareChars(c, '9') <= 0) {
                numberStr = numberStr + duration.charAt(i);
            }

            typeStr = String.valueOf(c);
        }

        days = Integer.parseInt(numberStr);
        String unit = typeStr.toLowerCase(Locale.ROOT);
        switch(unit.hashCode()) {
            case 100:
                if (unit.equals("d")) {
                }
                break;
            case 109:
                if (unit.equals("m")) {
                    days *= 30;
                }
                break;
            case 119:
                if (unit.equals("w")) {
                    days *= 7;
                }
                break;
            case 121:
                if (unit.equals("y")) {
                    days *= 365;
                }
        }

        return String.valueOf(days);
    }

    /**
     * In-app products take their price from the one-time offer. Subscriptions take it from the
     * first pricing phase with infinite recurrence. Null input, a missing offer, or no such phase
     * gives null.
     */
    public static ProductDetailInfo buildOfferDetails(ProductDetails productDetails) {
        if (null == productDetails) {
            return null;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(productDetails.getProductType(),  "inapp")) {
            ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
            if (offerDetails == null) return null;
            return new ProductDetailInfo(
                    offerDetails.getPriceAmountMicros(),
                    offerDetails.getPriceCurrencyCode(),
                    offerDetails.getFormattedPrice(),
                    null, 0, 32760);
        }

        List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
        if (offerDetails == null || offerDetails.isEmpty()) return null;
        // Only the first offer is looked at
        for (ProductDetails.PricingPhase phase : offerDetails.get(0).getPricingPhases().getPricingPhaseList()) {
            if (phase.getRecurrenceMode() == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                return new ProductDetailInfo(
                        phase.getPriceAmountMicros(),
                        phase.getPriceCurrencyCode(),
                        phase.getFormattedPrice(),
                        phase.getBillingPeriod(),
                        phase.getRecurrenceMode(),
                        32736);
            }
        }
        return null;
    }

    /**
     * Returns null for null input, in-app products, or a subscription without offers. Otherwise it
     * walks every phase of every offer in order and creates the result at the first phase, so
     * later phases overwrite earlier ones in the same slot.
     */
    public static ProductDetailInfo buildTrialOffer(ProductDetails productDetails) {
        if (null == productDetails) {
            return null;
        }
        ProductDetailInfo trialOffer = null;
        if (kotlin.jvm.internal.Intrinsics.areEqual(productDetails.getProductType(),  "inapp")) {
            //ignore
        } else {
            List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
            if (offerDetails == null || offerDetails.isEmpty()) return null;

            for (ProductDetails.SubscriptionOfferDetails offer : offerDetails) {
                for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                    if (trialOffer == null) {
                        trialOffer = new ProductDetailInfo(0, null, null, null, 0, 32767);
                    }
                    // Finite-recurring phases at price 0 fill the free fields, and
                    // finite-recurring paid phases with at least one billing cycle fill the
                    // discount fields. Every other recurrence mode fills the regular price fields.
                    if (phase.getRecurrenceMode() == ProductDetails.RecurrenceMode.FINITE_RECURRING) {
                        if (phase.getPriceAmountMicros() == 0) {
                            trialOffer.freePriceAmountMicros = phase.getPriceAmountMicros();
                            trialOffer.freeFormattedPrice = phase.getFormattedPrice();
                            trialOffer.freeBillingPeriod = phase.getBillingPeriod();
                            trialOffer.freeRecurrenceMode = phase.getRecurrenceMode();
                            trialOffer.freeBillingCycleCount = phase.getBillingCycleCount();
                        } else if (phase.getPriceAmountMicros() != 0) {
                            if (phase.getBillingCycleCount() > 0) {
                                trialOffer.discountPriceAmountMicros = phase.getPriceAmountMicros();
                                trialOffer.discountFormattedPrice = phase.getFormattedPrice();
                                trialOffer.discountBillingPeriod = phase.getBillingPeriod();
                                trialOffer.discountRecurrenceMode = phase.getRecurrenceMode();
                                trialOffer.discountBillingCycleCount = phase.getBillingCycleCount();
                            }
                        }
                    } else {
                        trialOffer.priceAmountMicros = phase.getPriceAmountMicros();
                        trialOffer.priceCurrencyCode = phase.getPriceCurrencyCode();
                        trialOffer.formattedPrice = phase.getFormattedPrice();
                        trialOffer.billingPeriod = phase.getBillingPeriod();
                        trialOffer.recurrenceMode = phase.getRecurrenceMode();
                    }
                }
            }
        }
        return trialOffer;
    }

    /**
     * True when a discount phase with a positive price and finite recurrence was recorded by
     * buildTrialOffer.
     */
    public static boolean isPaidIntroPhase(ProductDetailInfo info) {
        return null != info && info.discountPriceAmountMicros > 0 && info.discountRecurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING;
    }

    /**
     * Requires both a paid intro phase and a free trial in the same info.
     */
    public static boolean isPaidIntroPlan(ProductDetailInfo info) {
        return null != info && isPaidIntroPhase(info) && isFreeTrial(info);
    }


    /**
     * Both conditions must hold: a free price of 0 or below, and a free recurrence mode of
     * FINITE_RECURRING. These are the values buildTrialOffer copies from a zero-price finite
     * phase.
     */
    public static boolean isFreeTrial(ProductDetailInfo info) {
        return null != info && info.freePriceAmountMicros <= 0 && info.freeRecurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING;
    }
}
