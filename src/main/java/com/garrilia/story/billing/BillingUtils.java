package com.garrilia.story.billing;

import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.garrilia.story.android.StringDecoder;

import renvolix.BillingProducts;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BillingUtils {
    public static final BillingUtils INSTANCE = new BillingUtils();
    public static final BillingUtils Companion = INSTANCE;

    private BillingUtils() {
    }

    public static final BillingRequest newRequest() {
        return new BillingRequest();
    }

    public static final void launchPurchase(Context context, BillingRequest billingRequest) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(billingRequest, StringDecoder.decode(""));
        BillingManager.Companion.getInstance().initialize(context, billingRequest);
    }

    public static final void refreshProducts() {
        BillingManager.Companion.getInstance().refreshState();
    }

    public static final boolean hasAnyPurchase() {
        return BillingManager.Companion.getInstance().hasActivePurchase()
                || BillingManager.Companion.getInstance().isTokenStored()
                || BillingManager.Companion.getInstance().isFreshCache()
                || BillingManager.Companion.getInstance().isRecentPurchase();
    }

    public static final boolean hasRemoveAdPurchase() {
        return BillingManager.Companion.getInstance().hasRemoveAdPurchase();
    }

    public static final boolean isVipPurchased() {
        return BillingManager.Companion.getInstance().isTokenStored();
    }

    public static final boolean isSubscribed() {
        return BillingManager.Companion.getInstance().isSupported();
    }

    public static final boolean isLifetimeVip() {
        return BillingManager.Companion.getInstance().isEnabled();
    }

    public static final void clearPurchases() {
        BillingManager.Companion.getInstance().endConnection();
    }

    public final Purchase findDetailBySku(List<? extends Purchase> list, String str) {
        Purchase detailsCompat;
        if (list == null) {
            detailsCompat = null;
        } else {
            Iterator<? extends Purchase> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    detailsCompat = null;
                    break;
                }
                Purchase next = it.next();
                boolean found = false;
                List<String> skus = next.getProducts();
                Intrinsics.checkNotNullExpressionValue(skus, StringDecoder.decode(""));
                Iterator<String> it2 = skus.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    if (Intrinsics.areEqual((Object) it2.next(), (Object) str)) {
                        found = true;
                        break;
                    }
                }
                if (found) {
                    detailsCompat = next;
                    break;
                }
            }
        }
        return detailsCompat;
    }

    public final List<Purchase> filterBySkus(List<? extends Purchase> list, List<String> skus) {
        if (list == null) {
            return null;
        }
        if (skus == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        for (Purchase detailsCompat : list) {
            Iterator<String> it = skus.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String next = it.next();
                List<String> productSkus = detailsCompat.getProducts();
                Intrinsics.checkNotNullExpressionValue(productSkus, StringDecoder.decode(""));
                for (String str : productSkus) {
                    if (TextUtils.equals((CharSequence) next, str) && !arrayList.contains(detailsCompat)) {
                        arrayList.add(detailsCompat);
                        break;
                    }
                }
            }
        }
        return arrayList;
    }

    public final boolean hasAnyProductId(List<ProductDetails> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        // first basic SKU that appears among the loaded products
        String match = null;
        for (String next : BillingProducts.INSTANCE.getBasicSkus()) {
            boolean found = false;
            Iterator<ProductDetails> it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                if (Intrinsics.areEqual((Object) it2.next().getProductId(), (Object) next)) {
                    found = true;
                    break;
                }
            }
            if (found) {
                match = next;
                break;
            }
        }
        return match != null;
    }

    public final List<Purchase> filterByProductDetails(List<? extends Purchase> list, List<ProductDetails> productDetailsList) {
        if (list == null) {
            return null;
        }
        if (productDetailsList == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList();
        Iterator<ProductDetails> it = productDetailsList.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().getProductId());
        }
        return filterBySkus(list, (List<String>) arrayList);
    }

    public final boolean hasMissingSkus(List<? extends Purchase> list, List<String> skus) {
        boolean isEmpty = list == null || list.isEmpty();
        if (isEmpty) {
            return false;
        }
        List<Purchase> filterBySkus = filterBySkus(list, skus);
        if (filterBySkus != null && filterBySkus.size() == list.size()) {
            return false;
        }
        return true;
    }

    public final boolean hasMissingProductDetails(List<? extends Purchase> list, List<ProductDetails> productDetailsList) {
        boolean isEmpty = list == null || list.isEmpty();
        if (isEmpty) {
            return false;
        }
        List<Purchase> filterByProductDetails = filterByProductDetails(list, productDetailsList);
        if (filterByProductDetails != null && filterByProductDetails.size() == list.size()) {
            return false;
        }
        return true;
    }

    public final List<Purchase> excludeMatchingDetails(List<? extends Purchase> list, List<ProductDetails> productDetailsList) {
        if (list == null) {
            return null;
        }
        List<Purchase> filterByProductDetails = filterByProductDetails(list, productDetailsList);
        boolean isEmpty = filterByProductDetails == null || filterByProductDetails.isEmpty();
        if (isEmpty) {
            return (List<Purchase>) list;
        }
        ArrayList arrayList = new ArrayList();
        for (Purchase next : list) {
            boolean matched = true;
            Iterator<Purchase> it = filterByProductDetails.iterator();
            while (true) {
                if (!it.hasNext()) {
                    matched = false;
                    break;
                }
                if (Intrinsics.areEqual((Object) next.getOrderId(), (Object) it.next().getOrderId())) {
                    break;
                }
            }
            if (!matched) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    public final List<Purchase> excludeMatchingSkus(List<? extends Purchase> list, List<String> skus) {
        if (list == null) {
            return null;
        }
        if (skus == null) {
            return null;
        }
        List<Purchase> filterBySkus = filterBySkus(list, skus);
        boolean isEmpty = filterBySkus == null || filterBySkus.isEmpty();
        if (isEmpty) {
            return (List<Purchase>) list;
        }
        ArrayList arrayList = new ArrayList();
        for (Purchase next : list) {
            boolean matched = true;
            Iterator<Purchase> it = filterBySkus.iterator();
            while (true) {
                if (!it.hasNext()) {
                    matched = false;
                    break;
                }
                if (Intrinsics.areEqual((Object) next.getOrderId(), (Object) it.next().getOrderId())) {
                    break;
                }
            }
            if (!matched) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
