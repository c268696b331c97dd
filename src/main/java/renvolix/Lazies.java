package renvolix;

import kotlin.Lazy;
import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;

/**
 * Lazy values by thread-safety mode (as Kotlin's lazy), text-file reading, and the matching of
 * purchases to product ids.
 */
public final class Lazies {
    private Lazies() {
    }

    /**
     * SYNCHRONIZED and PUBLICATION run the initializer once under a lock; NONE does no locking.
     */
    public static Lazy lazy(LazyMode mode, ZeroArgFunction initializer) {
        switch (mode) {
            case NONE:
                return new UnlockedLazy(initializer);
            default:
                return new ScopeHolder(initializer);
        }
    }

    public static Lazy create(LazyMode mode, ZeroArgFunction initializer) {
        return lazy(mode, initializer);
    }

    /** The file's text, or null when it cannot be read. */
    public static String readContent(String path) {
        try {
            return FilesKt.readText(new File(path), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** Calls action with each line of reader, then closes it. */
    public static void readLines(BufferedReader reader, Function1 action) {
        TextStreamsKt.forEachLine(reader, action);
    }

    /**
     * The purchases that hold a product of skus (ids or ProductDetails), in their order: empty when none
     * does, null when either list is null (as BillingUtils.filterBySkus answers).
     */
    public static ArrayList filterMatching(List purchases, List skus) {
        if (purchases == null || skus == null) {
            return null;
        }
        ArrayList found = purchasesWith(purchases, skus, true);
        return found == null ? new ArrayList() : found;
    }

    /** Whether a purchase holds a product outside skus. */
    public static boolean hasOthers(List purchases, List skus) {
        return othersOf(purchases, skus) != null;
    }

    /**
     * The purchases that hold a product outside skus, in their order, or null when none does (or
     * there are no purchases).
     */
    public static ArrayList othersOf(List purchases, List skus) {
        return purchases == null ? null : purchasesWith(purchases, skus, false);
    }

    /** The purchases that hold a product whose being in skus is inSkus, in their order, or null when none does. */
    private static ArrayList purchasesWith(List purchases, List skus, boolean inSkus) {
        ArrayList found = new ArrayList();
        for (Object purchase : purchases) {
            for (String product : ((Purchase) purchase).getProducts()) {
                if (holdsProduct(skus, product) == inSkus) {
                    found.add(purchase);
                    break;
                }
            }
        }
        return found.isEmpty() ? null : found;
    }

    /** Whether skus holds product: as an id, or as the ProductDetails of that id (a billing flow's list). */
    private static boolean holdsProduct(List skus, String product) {
        for (Object sku : skus) {
            if (product.equals(sku instanceof ProductDetails ? ((ProductDetails) sku).getProductId() : sku)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first purchase that holds one of the product ids stored as "a,b," (or a single id), or
     * null when none does or nothing is stored.
     */
    public static Purchase findMatch(String storedIds, List purchases) {
        List<String> ids = StringUtils.split(storedIds, new String[]{","}, 0, 6);
        for (Object purchase : purchases) {
            for (String product : ((Purchase) purchase).getProducts()) {
                if (product.length() != 0 && ids.contains(product)) {
                    return (Purchase) purchase;
                }
            }
        }
        return null;
    }

    /**
     * Whether a one-time remove-ads purchase (the older way to buy what "subs_yearly_ad" gives) is
     * stored.
     */
    public static boolean hasLegacyAccess() {
        Context context = AppHolder.instance.context;
        if (context == null) {
            return false;
        }
        String ids = context.getSharedPreferences("billing", 0).getString("inapp_remove_ads", "");
        return ids != null && ids.length() != 0;
    }

    /**
     * Whether billing has stored an active subscription ("sb_pro") or a lifetime purchase
     * ("inapp_pro"), where BillingManager2 records them; the purchase flow stops on either.
     */
    public static boolean hasActivePurchase() {
        Context context = AppHolder.instance.context;
        if (context == null) {
            return false;
        }
        return BillingPrefs.getStringPref(context, "sb_pro").length() != 0
                || BillingPrefs.getStringPref(context, "inapp_pro").length() != 0;
    }

    /** Runs the initializer on the first getValue, with no locking. */
    private static final class UnlockedLazy implements Lazy {
        private static final Object UNSET = new Object();
        private ZeroArgFunction initializer;
        private Object value = UNSET;

        UnlockedLazy(ZeroArgFunction initializer) {
            this.initializer = initializer;
        }

        @Override
        public Object getValue() {
            if (value == UNSET) {
                value = initializer.invoke();
                initializer = null;
            }
            return value;
        }

        @Override
        public boolean isInitialized() {
            return value != UNSET;
        }

        @Override
        public String toString() {
            return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
        }
    }
}
