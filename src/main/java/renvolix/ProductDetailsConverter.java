package renvolix;

import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.Purchase;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.billing.PlayBillingManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ProductDetailsConverter {
    public static final ProductDetailsConverter INSTANCE = new ProductDetailsConverter();

    private ProductDetailsConverter() {
    }

    public static final String responseCodeMessage(Integer code) {
        return code == null || code.intValue() != -2
                ? code == null || code.intValue() != -1
                ? code == null || code.intValue() != 0
                ? code == null || code.intValue() != 1
                ? code == null || code.intValue() != 2
                ? code == null || code.intValue() != 3
                ? code == null || code.intValue() != 4
                ? code == null || code.intValue() != 5
                ? code == null || code.intValue() != 6
                ? code == null || code.intValue() != 7
                ? code == null || code.intValue() != 8
                ? StringDecoder.decode("") + code
                + StringDecoder.decode("")
                : StringDecoder.decode("") + code
                + StringDecoder.decode("")
                : StringDecoder.decode("") + code
                + StringDecoder.decode("")
                : StringDecoder.decode("") + code
                + StringDecoder.decode("")
                : StringDecoder.decode("") + code
                + StringDecoder.decode("")
                : StringDecoder.decode("") + code
                + StringDecoder.decode("")
                : StringDecoder.decode("") + code
                + StringDecoder.decode("")
                : StringDecoder.decode("") + code
                + StringDecoder.decode("")
                : StringDecoder.decode("") + code
                + StringDecoder.decode("")
                : StringDecoder.decode("") + code + StringDecoder.decode("")
                : StringDecoder.decode("") + code
                + StringDecoder.decode("")
                : StringDecoder.decode("") + code
                + StringDecoder.decode("");
    }

    /**
     * Builds a ProductDetails instance from legacy SkuDetails by assembling its JSON
     * form and invoking the hidden String constructor reflectively.
     */
    public final ProductDetails toProductDetails(SkuDetails sku) {
        try {
            String canonicalName = ProductDetails.class.getCanonicalName();
            if (canonicalName == null) {
                return null;
            }
            if (PlayBillingManager.Companion.isDebug()) {
                Log.d(StringDecoder.decode(""),
                        Intrinsics.stringPlus(StringDecoder.decode(""), (Object) canonicalName));
            }
            Constructor<?> declaredConstructor = Class.forName(canonicalName).getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
            JSONObject skuJson = new JSONObject(sku.getOriginalJson());
            JSONObject productJson = new JSONObject();
            productJson.put(StringDecoder.decode(""), sku.getSku());
            productJson.put(StringDecoder.decode(""), sku.getType());
            productJson.put(StringDecoder.decode(""), sku.getTitle());
            productJson.put(StringDecoder.decode(""), skuJson.opt(StringDecoder.decode("")));
            productJson.put(StringDecoder.decode(""), sku.getDescription());
            Locale locale = Locale.getDefault();
            String country = locale.getCountry();
            String language = locale.getLanguage();
            JSONArray localeTags = new JSONArray();
            localeTags.put(language + "-" + country);
            productJson.put(StringDecoder.decode(""), localeTags);
            productJson.put(StringDecoder.decode(""), skuJson.opt(StringDecoder.decode("")));
            if (Intrinsics.areEqual((Object) sku.getType(), (Object) StringDecoder.decode(""))) {
                JSONObject inAppOffer = new JSONObject();
                inAppOffer.put(StringDecoder.decode(""), sku.getPriceAmountMicros());
                inAppOffer.put(StringDecoder.decode(""), sku.getPrice());
                inAppOffer.put(StringDecoder.decode(""), sku.getPriceCurrencyCode());
                productJson.put(StringDecoder.decode(""), inAppOffer);
            } else {
                JSONArray offerDetails = new JSONArray();
                String trialPeriod = sku.getFreeTrialPeriod();
                long introPriceMicros = sku.getIntroductoryPriceAmountMicros();
                if (trialPeriod.length() != 0 || introPriceMicros > 0L) {
                    JSONObject promoOffer = new JSONObject();
                    JSONArray promoPhases = new JSONArray();
                    if (trialPeriod.length() > 0) {
                        JSONObject freeTrialPricingPhase = new JSONObject();
                        freeTrialPricingPhase.put(StringDecoder.decode(""), 0);
                        freeTrialPricingPhase.put(StringDecoder.decode(""), sku.getPriceCurrencyCode());
                        freeTrialPricingPhase.put(StringDecoder.decode(""), StringDecoder.decode(""));
                        freeTrialPricingPhase.put(StringDecoder.decode(""), trialPeriod);
                        freeTrialPricingPhase.put(StringDecoder.decode(""), 2);
                        freeTrialPricingPhase.put(StringDecoder.decode(""), 1);
                        promoPhases.put(freeTrialPricingPhase);
                    }
                    if (introPriceMicros > 0L) {
                        JSONObject introPricingPhase = new JSONObject();
                        introPricingPhase.put(StringDecoder.decode(""), sku.getIntroductoryPriceAmountMicros());
                        introPricingPhase.put(StringDecoder.decode(""), sku.getPriceCurrencyCode());
                        introPricingPhase.put(StringDecoder.decode(""), sku.getIntroductoryPrice());
                        introPricingPhase.put(StringDecoder.decode(""), sku.getIntroductoryPricePeriod());
                        introPricingPhase.put(StringDecoder.decode(""), 2);
                        introPricingPhase.put(StringDecoder.decode(""), sku.getIntroductoryPriceCycles());
                        promoPhases.put(introPricingPhase);
                    }
                    JSONObject basePricingPhase = new JSONObject();
                    basePricingPhase.put(StringDecoder.decode(""), sku.getPriceAmountMicros());
                    basePricingPhase.put(StringDecoder.decode(""), sku.getPriceCurrencyCode());
                    basePricingPhase.put(StringDecoder.decode(""), sku.getPrice());
                    basePricingPhase.put(StringDecoder.decode(""), sku.getSubscriptionPeriod());
                    basePricingPhase.put(StringDecoder.decode(""), 1);
                    promoPhases.put(basePricingPhase);
                    promoOffer.put(StringDecoder.decode(""), promoPhases);
                    promoOffer.put(StringDecoder.decode(""), "");
                    promoOffer.put(StringDecoder.decode(""), new JSONArray());
                    offerDetails.put(promoOffer);
                }
                JSONObject baseOffer = new JSONObject();
                JSONArray basePhases = new JSONArray();
                JSONObject basePricingPhase = new JSONObject();
                basePricingPhase.put(StringDecoder.decode(""), sku.getPriceAmountMicros());
                basePricingPhase.put(StringDecoder.decode(""), sku.getPriceCurrencyCode());
                basePricingPhase.put(StringDecoder.decode(""), sku.getPrice());
                basePricingPhase.put(StringDecoder.decode(""), sku.getSubscriptionPeriod());
                basePricingPhase.put(StringDecoder.decode(""), 1);
                basePhases.put(basePricingPhase);
                baseOffer.put(StringDecoder.decode(""), basePhases);
                baseOffer.put(StringDecoder.decode(""), "");
                baseOffer.put(StringDecoder.decode(""), new JSONArray());
                offerDetails.put(baseOffer);
                productJson.put(StringDecoder.decode(""), offerDetails);
            }
            Object productDetails = declaredConstructor.newInstance(productJson.toString());
            return (ProductDetails) productDetails;
        } catch (Exception e) {
            if (PlayBillingManager.Companion.isDebug()) {
                String tag = StringDecoder.decode("");
                String prefix = StringDecoder.decode("");
                e.printStackTrace();
                Log.d(tag, Intrinsics.stringPlus(prefix, Unit.INSTANCE));
            }
            return null;
        }
    }

    public final ProductPriceInfo toOfferInfo(ProductDetails pd) {
        ProductPriceInfo offerInfo = null;
        if (pd == null) {
            return null;
        }
        if (Intrinsics.areEqual((Object) pd.getProductType(), (Object) StringDecoder.decode(""))) {
            ProductDetails.OneTimePurchaseOfferDetails oneTime = pd.getOneTimePurchaseOfferDetails();
            if (oneTime != null) {
                long priceMicros = oneTime.getPriceAmountMicros();
                String currencyCode = oneTime.getPriceCurrencyCode();
                String formattedPrice = oneTime.getFormattedPrice();
                offerInfo = new ProductPriceInfo(priceMicros, currencyCode, formattedPrice, null, 0, 0L, null, null, 0, 0, 0L, null, null, 0, 0, 32760, null);
            }
            return offerInfo;
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = pd.getSubscriptionOfferDetails();
        if (offers != null) {
            if (offers.isEmpty()) {
                return null;
            }
            List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
            Iterator<ProductDetails.PricingPhase> it = phases.iterator();
            while (it.hasNext()) {
                ProductDetails.PricingPhase phase = it.next();
                if (phase.getRecurrenceMode() == 1) {
                    return new ProductPriceInfo(phase.getPriceAmountMicros(), phase.getPriceCurrencyCode(), phase.getFormattedPrice(), phase.getBillingPeriod(), phase.getRecurrenceMode(), 0L, null, null, 0, 0, 0L, null, null, 0, 0, 32736, null);
                }
            }
            return offerInfo;
        }
        return offerInfo;
    }

    public final ProductPriceInfo toSubscriptionOffer(ProductDetails productDetails) {
        ProductPriceInfo offerInfo = null;
        if (productDetails == null) {
            return null;
        }
        if (Intrinsics.areEqual((Object) productDetails.getProductType(), (Object) StringDecoder.decode(""))) {
            return null;
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers != null) {
            if (offers.isEmpty()) {
                return null;
            }
            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                List<ProductDetails.PricingPhase> phases = offer.getPricingPhases().getPricingPhaseList();
                for (ProductDetails.PricingPhase phase : phases) {
                    if (offerInfo == null) {
                        offerInfo = new ProductPriceInfo(0L, null, null, null, 0, 0L, null, null, 0, 0, 0L, null, null, 0, 0, 32767, null);
                    }
                    if (phase.getRecurrenceMode() == 2) {
                        // A free phase is the trial, a paid phase with a cycle count is the intro price
                        if (phase.getPriceAmountMicros() == 0L) {
                            offerInfo.setTrialPriceMicros(phase.getPriceAmountMicros());
                            offerInfo.setTrialFormattedPrice(phase.getFormattedPrice());
                            offerInfo.setTrialBillingPeriod(phase.getBillingPeriod());
                            offerInfo.setTrialRecurrenceMode(phase.getRecurrenceMode());
                            offerInfo.setTrialCycleCount(phase.getBillingCycleCount());
                            continue;
                        }
                        if (phase.getPriceAmountMicros() != 0L && phase.getBillingCycleCount() > 0) {
                            offerInfo.setIntroPriceMicros(phase.getPriceAmountMicros());
                            offerInfo.setIntroFormattedPrice(phase.getFormattedPrice());
                            offerInfo.setIntroBillingPeriod(phase.getBillingPeriod());
                            offerInfo.setIntroRecurrenceMode(phase.getRecurrenceMode());
                            offerInfo.setIntroCycleCount(phase.getBillingCycleCount());
                        }
                        continue;
                    }
                    offerInfo.setPriceMicros(phase.getPriceAmountMicros());
                    offerInfo.setCurrencyCode(phase.getPriceCurrencyCode());
                    offerInfo.setFormattedPrice(phase.getFormattedPrice());
                    offerInfo.setBillingPeriod(phase.getBillingPeriod());
                    offerInfo.setRecurrenceMode(phase.getRecurrenceMode());
                }
            }
        }
        return offerInfo;
    }

    public final List<ProductDetails> filterUnpurchased(List<ProductDetails> allProducts, List<? extends Purchase> purchases) {
        if (purchases == null) {
            return null;
        }
        if (allProducts == null) {
            return null;
        }
        ArrayList<ProductDetails> unpurchased = new ArrayList<>();
        for (ProductDetails product : allProducts) {
            Purchase matchingPurchase = null;
            for (Purchase purchase : purchases) {
                boolean found = false;
                List<String> purchaseProductIds = purchase.getProducts();
                for (String productId : purchaseProductIds) {
                    if (Intrinsics.areEqual((Object) productId, (Object) product.getProductId())) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    matchingPurchase = purchase;
                    break;
                }
            }
            if (matchingPurchase == null) {
                unpurchased.add(product);
            }
        }
        return unpurchased;
    }

    public final String parseBillingPeriodDays(String iso8601) {
        int i = 0;
        if (iso8601 == null || ((CharSequence) iso8601).length() == 0) {
            return null;
        }
        int length = iso8601.length();
        String numberPart = "";
        String unitPart = "";
        // Collects all digits and keeps only the last character as the unit
        while (i < length) {
            int next = i + 1;
            if (Intrinsics.compare(iso8601.charAt(i), 48) >= 0 && Intrinsics.compare(iso8601.charAt(i), 57) <= 0) {
                numberPart = Intrinsics.stringPlus(numberPart, Character.valueOf(iso8601.charAt(i)));
            }
            unitPart = String.valueOf(iso8601.charAt(i));
            i = next;
        }
        int days = Integer.parseInt(numberPart);
        String lowerCase = unitPart.toLowerCase(Locale.ROOT);
        int hashCode = lowerCase.hashCode();
        if (hashCode != 100) {
            if (hashCode != 109) {
                if (hashCode != 119) {
                    if (hashCode == 121 && lowerCase.equals(StringDecoder.decode(""))) {
                        days *= 365;
                    }
                } else if (lowerCase.equals(StringDecoder.decode(""))) {
                    days *= 7;
                }
            } else if (lowerCase.equals(StringDecoder.decode(""))) {
                days *= 30;
            }
        } else {
            lowerCase.equals(StringDecoder.decode(""));
        }
        return String.valueOf(days);
    }

    public final boolean isIntroductoryOffer(ProductPriceInfo offerInfo) {
        if (offerInfo == null) {
            return false;
        }
        return offerInfo.getIntroPriceMicros() > 0L && offerInfo.getIntroRecurrenceMode() == 2;
    }

    public final boolean isFreeTrial(ProductPriceInfo offerInfo) {
        if (offerInfo == null) {
            return false;
        }
        return offerInfo.getTrialPriceMicros() <= 0L && offerInfo.getTrialRecurrenceMode() == 2;
    }

    public final boolean hasPaidIntroOffer(ProductDetails productDetails) {
        if (productDetails == null) {
            return false;
        }
        if (Intrinsics.areEqual((Object) productDetails.getProductType(), (Object) StringDecoder.decode(""))) {
            return false;
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers != null) {
            if (offers.isEmpty()) {
                return false;
            }
            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                    if (phase.getRecurrenceMode() == 2 && phase.getPriceAmountMicros() != 0L && phase.getBillingCycleCount() > 0) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    public final boolean isTrialIntroOffer(ProductPriceInfo offerInfo) {
        if (offerInfo == null) {
            return false;
        }
        return isIntroductoryOffer(offerInfo) && isFreeTrial(offerInfo);
    }

    public final boolean hasFreeTrialOffer(ProductDetails productDetails) {
        if (productDetails == null) {
            return false;
        }
        if (Intrinsics.areEqual((Object) productDetails.getProductType(), (Object) StringDecoder.decode(""))) {
            return false;
        }
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        if (offers != null) {
            if (offers.isEmpty()) {
                return false;
            }
            for (ProductDetails.SubscriptionOfferDetails offer : offers) {
                for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
                    if (phase.getRecurrenceMode() == 2 && phase.getPriceAmountMicros() <= 0L) {
                        return true;
                    }
                }
            }
            return false;
        }
        return false;
    }

    public final SkuDetails toSkuDetails(ProductDetails productDetails) {
        try {
            JSONObject skuJson = new JSONObject();
            ProductPriceInfo offerInfo;
            if (Intrinsics.areEqual((Object) productDetails.getProductType(), (Object) StringDecoder.decode(""))) {
                offerInfo = toOfferInfo(productDetails);
                if (offerInfo == null) {
                    return null;
                }
            } else {
                offerInfo = toSubscriptionOffer(productDetails);
                if (offerInfo == null) {
                    return null;
                }
                if (isFreeTrial(offerInfo)) {
                    skuJson.put(StringDecoder.decode(""), offerInfo.getTrialBillingPeriod());
                }
                if (isIntroductoryOffer(offerInfo)) {
                    skuJson.put(StringDecoder.decode(""), offerInfo.getIntroPriceMicros());
                    skuJson.put(StringDecoder.decode(""), offerInfo.getIntroBillingPeriod());
                    skuJson.put(StringDecoder.decode(""), offerInfo.getIntroFormattedPrice());
                    skuJson.put(StringDecoder.decode(""), offerInfo.getIntroCycleCount());
                }
            }
            skuJson.put(StringDecoder.decode(""), productDetails.getProductId());
            skuJson.put(StringDecoder.decode(""), productDetails.getProductType());
            skuJson.put(StringDecoder.decode(""), productDetails.getTitle());
            skuJson.put(StringDecoder.decode(""), productDetails.getName());
            skuJson.put(StringDecoder.decode(""), productDetails.getDescription());
            skuJson.put(StringDecoder.decode(""), offerInfo.getFormattedPrice());
            skuJson.put(StringDecoder.decode(""), offerInfo.getPriceMicros());
            skuJson.put(StringDecoder.decode(""), offerInfo.getCurrencyCode());
            skuJson.put(StringDecoder.decode(""), offerInfo.getBillingPeriod());
            Field declaredField = productDetails.getClass().getDeclaredField(StringDecoder.decode(""));
            declaredField.setAccessible(true);
            skuJson.put(StringDecoder.decode(""), declaredField.get(productDetails));
            return new SkuDetails(skuJson.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final String responseCodeName(int respCode) {
        String name;
        switch (respCode) {
            case -2:
                name = StringDecoder.decode("");
                break;
            case -1:
                name = StringDecoder.decode("");
                break;
            case 0:
                name = StringDecoder.decode("");
                break;
            case 1:
                name = StringDecoder.decode("");
                break;
            case 2:
                name = StringDecoder.decode("");
                break;
            case 3:
                name = StringDecoder.decode("");
                break;
            case 4:
                name = StringDecoder.decode("");
                break;
            case 5:
                name = StringDecoder.decode("");
                break;
            case 6:
                name = StringDecoder.decode("");
                break;
            case 7:
                name = StringDecoder.decode("");
                break;
            case 8:
                name = StringDecoder.decode("");
                break;
            default:
                name = StringDecoder.decode("");
                break;
        }
        return name;
    }
}
