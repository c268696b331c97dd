/*
 * Tracks which subscriptions, in-app products and donations the user owns by writing billing
 * purchase lists into shared preferences and rereading them into boolean flags. Purchase lists
 * reach the stored state in two ways: onResult and the queryPurchasesByType callback pass through
 * the save methods and then handlePurchasesUpdated, while the queryAllPurchases callback calls
 * handlePurchasesUpdated directly. handlePurchasesUpdated rewrites stored ids only when they no
 * longer match the list. Each save method writes its preference and then recomputes the flags that
 * depend on it. Subscription ids and remove-ads ids are each stored as one string, with every id
 * followed by a comma.
 */
package renvolix;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.garrilia.story.base.common.AppConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

public final class BillingManager2 implements TaskListener {
    /**
     * When null, every query method returns at once and never calls its listener.
     */
    public BillingManager billingClient;
    /**
     * Used for preference reads and writes everywhere except checkAllCombination, which reads
     * through AppHolder.instance.context.
     */
    public Context context;
    /**
     * Notified by onResult for every response code, after the state updates that run only for OK.
     */
    public PurchasesUpdateListener listener;
    /**
     * Ids compared against purchases. A purchase holding any id outside this list supplies the
     * stored in-app id, and filterMatching selects against this list for the remove-ads entry.
     */
    public ArrayList knownSkus;
    public boolean hasSubs;
    public boolean hasDonation;
    public boolean hasInApp;
    public boolean hasRemoveAds;
    public boolean hasPro;
    public boolean hasAllSubs;
    public boolean hasAllCombination;
    public static final boolean debug;
    public static final Object lock;

    static {
        debug = AppConfig.DEBUG;
        // A lazy value whose first access builds one manager with an empty knownSkus list.
        // SYNCHRONIZED mode makes concurrent first accesses share that single instance.
        lock = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
            BillingManager2 manager = new BillingManager2();
            manager.knownSkus = new ArrayList();
            return manager;
        });
    }

    @Override // renvolix.TaskListener
    public final void onResult(final int i, final String str, final List list) {
        // Preferences change only on an OK code. Any other code skips straight to the listener
        // with the raw arguments.
        if (i == BillingClient.BillingResponseCode.OK) {
            final ArrayList arrayList = this.knownSkus;
            if (BillingClient.SkuType.SUBS.equals(str)) {
                if (list != null) {
                    final ArrayList products = new ArrayList<>();
                    final Iterator it = list.iterator();
                    while (it.hasNext()) {
                        for (final String product : ((Purchase) it.next()).getProducts()) {
                            products.add(product);
                        }
                    }
                    // true appends these ids to the stored sb_pro string instead of replacing it,
                    // so they are already in sb_pro when handlePurchasesUpdated below compares
                    // against it. For an empty list the stored string is kept here, and
                    // handlePurchasesUpdated then clears it.
                    saveSubsToSharePref(products, true);
                }
            } else if (list != null) {
                final ArrayList skus = Lazies.filterMatching(list, arrayList);
                if (skus != null) {
                    saveInAppRemoveAdsToSharePref(skus);
                }
                final Iterator it2 = list.iterator();
                Object obj = null;
                // first purchase that holds a product outside the known SKUs
                search:
                while (it2.hasNext()) {
                    final Object next = it2.next();
                    for (final String str2 : ((Purchase) next).getProducts()) {
                        if (!arrayList.contains(str2)) {
                            obj = next;
                            break search;
                        }
                    }
                }
                final Purchase purchase = (Purchase) obj;
                if (purchase != null) {
                    // Only the first product id of that purchase is stored. The purchase was
                    // chosen for one of its products, so the list is not empty.
                    final String str3 = (String) CollectionsKt.first(purchase.getProducts());
                    saveInAppToSharePref(str3);
                }
            }
            // Runs after the saves above, so its comparisons see the ids just stored.
            handlePurchasesUpdated(i, str, list);
        }
        final PurchasesUpdateListener listener = this.listener;
        if (listener != null) {
            listener.onPurchasesUpdated(i, str, list);
        }
    }

    public final void handlePurchasesUpdated(final int i, final String str, final List list) {
        if (BillingManager2.debug) {
            Log.d("bill_manager", "handlePurchasesUpdated");
        }
        // Both OK and FEATURE_NOT_SUPPORTED set h_q_sb_pro to true. Other codes leave it unchanged
        // and continue to the list handling below.
        if (i == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED || i == BillingClient.BillingResponseCode.OK) {
            final Context context = this.context;
            // Double-checked creation. The second null test inside the lock stops two threads from
            // each creating a BillingPrefs, and the preferences of the first context passed are
            // kept for later calls.
            if (BillingPrefs.instance == null) {
                synchronized (BillingPrefs.class) {
                    if (BillingPrefs.instance == null) {
                        final BillingPrefs billingPrefs = new BillingPrefs(0);
                        billingPrefs.prefs = context != null ? context.getSharedPreferences("billing", 0) : null;
                        BillingPrefs.instance = billingPrefs;
                    }
                }
            }
            final BillingPrefs billingPrefs = BillingPrefs.instance;
            final SharedPreferences prefs = (SharedPreferences) billingPrefs.prefs;
            if (prefs != null) {
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("h_q_sb_pro", true);
                // commit writes synchronously, and its boolean result is ignored.
                editor.commit();
            }
        }
        if (BillingClient.SkuType.SUBS.equals(str)) {
            if (list != null) {
                // An empty subscription list replaces sb_pro with an empty string, which makes
                // isHasSubs set hasSubs to false.
                if (list.isEmpty()) {
                    saveSubsToSharePref(EmptyCollections.EMPTY_LIST, false);
                } else {
                    // context here is the field; the local context above is scoped to the previous
                    // block.
                    final String e = BillingPrefs.getStringPref(context, "sb_pro");
                    for (final Object purchase : list) {
                        for (final String str2 : ((Purchase) purchase).getProducts()) {
                            // The stored string is rewritten from the full list as soon as one
                            // product id is not found in it. If every id is found, nothing is
                            // written, so ids stored earlier but absent from the list stay stored.
                            if (!StringUtils.contains(e, str2, false)) {
                                final ArrayList products = new ArrayList<>();
                                for (final Object item : list) {
                                    for (final String product : ((Purchase) item).getProducts()) {
                                        products.add(product);
                                    }
                                }
                                saveSubsToSharePref(products, false);
                                return;
                            }
                        }
                    }
                }
            }
        } else if (BillingClient.SkuType.INAPP.equals(str) && list != null) {
            if (list.isEmpty()) {
                // An empty in-app list passes an empty id to saveInAppToSharePref and clears the
                // remove-ads ids, which sets hasRemoveAds to false.
                saveInAppToSharePref("");
                saveInAppRemoveAdsToSharePref(EmptyCollections.EMPTY_LIST);
            } else {
                // Each entry is recomputed only when findMatch returns null for the stored value
                // against the current list; a stored value that still matches is left as is.
                if (Lazies.findMatch(BillingPrefs.getStringPref(this.context, "inapp_remove_ads"), list) == null) {
                    final ArrayList skus = Lazies.filterMatching(list, this.knownSkus);
                    if (skus != null) {
                        saveInAppRemoveAdsToSharePref(skus);
                    }
                }
                if (Lazies.findMatch(BillingPrefs.getStringPref(this.context, "inapp_pro"), list) == null) {
                    Purchase purchase = null;
                    search:
                    for (final Object item : list) {
                        for (final String product : ((Purchase) item).getProducts()) {
                            if (!knownSkus.contains(product)) {
                                purchase = (Purchase) item;
                                break search;
                            }
                        }
                    }
                    if (purchase != null) {
                        // getSkus lists the same product ids that getProducts returns in onResult.
                        saveInAppToSharePref((String) CollectionsKt.first(purchase.getSkus()));
                    }
                }
            }
        }
    }

    /**
     * Returns the cached flag set by saveInAppToSharePref without rereading preferences.
     */
    public final boolean isHasInApp() {
        if (BillingManager2.debug) {
            TextHelper.logBool("isHasInApp hasInApp:", "bill_manager", this.hasInApp);
        }
        return this.hasInApp;
    }

    public final void queryAllPurchases(final PurchaseListener listener) {
        final BillingManager billingManager = this.billingClient;
        if (billingManager != null) {
            // The purchase state is updated from both lists before the listener hears them.
            final PurchaseListener callback = (subsPurchases, inAppPurchases) -> {
                // Code 0 is BillingResponseCode.OK, so both lists always update the stored state
                // and set h_q_sb_pro before the listener runs.
                handlePurchasesUpdated(0, "subs", subsPurchases);
                handlePurchasesUpdated(0, "inapp", inAppPurchases);
                listener.onPurchasesUpdated(subsPurchases, inAppPurchases);
            };
            if (BillingManager.debugEnabled) {
                Log.d("bill_manager", "queryAllPurchases");
            }
            billingManager.executeServiceRequest(() -> billingManager.queryAllPurchasesNow(callback));
        }
    }

    /**
     * Rereads preferences and can clear an expired donation, but does not itself assign the
     * hasDonation field.
     */
    public final boolean isHasDonation() {
        if (BillingManager2.debug) {
            TextHelper.logBool("isHasDonation hasDonation:", "bill_manager", this.hasDonation);
        }
        final String stringPref = BillingPrefs.getStringPref(context, "inapp_donation");
        if (BillingManager2.debug) {
            Log.d("bill_manager", "isHasDonation hasDonationIds:".concat(stringPref));
        }
        // An empty stored id, or one not in BillingSkus.donationSkus, means no donation.
        if (stringPref.length() != 0) {
            final ArrayList donationSkus = BillingSkus.donationSkus;
            for (Object o2 : donationSkus) {
                final String str = (String) o2;
                if (BillingManager2.debug) {
                    BufferUtils.logConcat("isHasSubs sku:", str, "bill_manager");
                }
                if (stringPref.equals(str)) {
                    // A missing timestamp reads as 0, so the elapsed time equals the current epoch
                    // time and every tier counts as expired.
                    final long pref = BillingPrefs.getLongPref(context, "inapp_donation_time", 0L);
                    final long long1 = System.currentTimeMillis() - pref;
                    // donations expire after one, two or three years depending on the SKU
                    if (stringPref.equals("donation_29.99_pro")) {
                        // 31536000000 ms is 365 × 24 × 3600 × 1000, one 365-day year. 63072000000
                        // and 94608000000 below are two and three such years.
                        if (long1 > 31536000000L) {
                            // On expiry both the time and the id are reset, so later calls return
                            // false at the length check without comparing SKUs.
                            BillingPrefs.putLongPref(context, "inapp_donation_time", 0L);
                            BillingPrefs.putStringPref(context, "inapp_donation", "");
                            return false;
                        }
                    } else if (stringPref.equals("donation_59.99_pro")) {
                        if (long1 > 63072000000L) {
                            BillingPrefs.putLongPref(context, "inapp_donation_time", 0L);
                            BillingPrefs.putStringPref(context, "inapp_donation", "");
                            return false;
                        }
                    } else if (long1 > 94608000000L) {
                        BillingPrefs.putLongPref(context, "inapp_donation_time", 0L);
                        BillingPrefs.putStringPref(context, "inapp_donation", "");
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public final void checkAllCombination() {
        final String stringPref = BillingPrefs.getStringPref(AppHolder.instance.context, "sb_pro");
        if (BillingManager2.debug) {
            Log.d("bill_manager", "queryHasAllComb hasSubsIds:".concat(stringPref));
        }
        boolean allCombination = false;
        boolean allOwned = true;
        // allOwned stays true only if every yearly template SKU except subs_yearly_ad appears in
        // the stored string. An empty template list leaves it true.
        for (final Object o : BillingSkus.yearlyTemplateSkus) {
            final String str = (String) o;
            if (!Intrinsics.areEqual(str, "subs_yearly_ad") && !StringUtils.contains(stringPref, str, false)) {
                allOwned = false;
                break;
            }
        }
        if (allOwned) {
            for (final Object o : BillingSkus.yearlyTemplateSkus) {
                if (StringUtils.contains(stringPref, (String) o, false)) {
                    // This method only ever sets hasAllSubs to true; it never clears it.
                    this.hasAllSubs = true;
                    break;
                }
            }
            // hasAllCombination needs allOwned plus either legacy access or subs_yearly_ad among
            // the stored ids. In every other case it is set to false.
            if (Lazies.hasLegacyAccess() || StringUtils.contains(stringPref, "subs_yearly_ad", false)) {
                allCombination = true;
            }
        }
        this.hasAllCombination = allCombination;
    }

    /**
     * Updates hasSubs rather than returning it. The flag becomes false for an empty stored string
     * and true when any split id equals a known subscription SKU. If neither holds, the flag keeps
     * its previous value.
     */
    public final void isHasSubs() {
        if (BillingManager2.debug) {
            TextHelper.logBool("isHasSubs hasSubs:", "bill_manager", this.hasSubs);
        }
        final String stringPref = BillingPrefs.getStringPref(this.context, "sb_pro");
        if (BillingManager2.debug) {
            Log.d("bill_manager", "isHasSubs hasSubsIds:".concat(stringPref));
        }
        if (stringPref.length() == 0) {
            this.hasSubs = false;
            return;
        }
        final List ids = StringUtils.split(stringPref, new String[]{","}, 0, 6);
        for (final Object next : BillingSkus.getAllSubSkus()) {
            final String str = (String) next;
            if (BillingManager2.debug) {
                BufferUtils.logConcat("isHasSubs sku:", str, "bill_manager");
            }
            Object match = null;
            for (final Object id : ids) {
                // Matching here is exact equality, unlike the StringUtils.contains checks on the
                // same string elsewhere.
                if (Intrinsics.areEqual((String) id, str)) {
                    match = id;
                    break;
                }
            }
            if ((String) match != null) {
                hasSubs = true;
                return;
            }
        }
    }

    public final void queryProductDetailsAsync(final String s, final List list, final kotlin.jvm.functions.Function2 binaryCallback) {
        final BillingManager billingManager = this.billingClient;
        if (billingManager != null) {
            if (BillingManager.debugEnabled) {
                Log.d("bill_manager", "queryProductDetailsAsync,skuType:" + s + ",skuList:" + list);
            }
            billingManager.executeServiceRequest(() -> billingManager.queryProductDetailsNow(s, binaryCallback, list));
        }
    }


    public final void queryPurchasesByType(final String s, final PurchasesResponseListener responseListener) {
        final BillingManager billingManager = this.billingClient;
        if (billingManager != null) {
            // The result updates this state first, then goes on to the response listener.
            final TaskListener queryCallback = (code, skuType, purchases) -> {
                onResult(code, skuType, purchases);
                // The rebuilt BillingResult carries only the response code.
                responseListener.onQueryPurchasesResponse(BillingResult.newBuilder().setResponseCode(code).build(), purchases);
            };
            if (BillingManager.debugEnabled) {
                Log.d("bill_manager", "queryPurchasesByType,skuType:".concat(s));
            }
            billingManager.executeServiceRequest(() -> billingManager.queryPurchasesByTypeNow(s, queryCallback));
        }
    }

    public final void saveInAppRemoveAdsToSharePref(final List list) {
        if (BillingManager2.debug) {
            Log.d("bill_manager", "-----saveInAppRemoveAdsToSharePref---- sku:" + list);
        }
        String string = "";
        for (final Object next : list) {
            for (final String str : ((Purchase) next).getProducts()) {
                // Each id is followed by a comma: purchases with ids a and b give "a,b,", and an
                // empty list gives an empty string.
                string = string + str + ",";
            }
        }
        if (BillingManager2.debug) {
            Log.d("bill_manager", "-----saveInAppRemoveAdsToSharePref---after- ids:" + string);
        }
        BillingPrefs.putStringPref(context, "inapp_remove_ads", string);
        // The flag is reread from preferences, so it reflects what was stored.
        hasRemoveAds = (!TextUtils.isEmpty((CharSequence) BillingPrefs.getStringPref(this.context, "inapp_remove_ads")));
    }

    public final void saveInAppToSharePref(final String str) {
        if (BillingManager2.debug) {
            BufferUtils.logConcat("-----saveInAppToSharePref---- sku:", str, "bill_manager");
        }
        if (str == null) {
            return;
        }
        // Donation ids are stored apart from inapp_pro, with the current time as their start, and
        // return before hasInApp and checkAllCombination. The isHasDonation call then sees an
        // elapsed time near zero and returns true for a non-empty id.
        if (BillingSkus.donationSkus.contains(str)) {
            BillingPrefs.putStringPref(context, "inapp_donation", str);
            BillingPrefs.putLongPref(context, "inapp_donation_time", System.currentTimeMillis());
            hasDonation = isHasDonation();
            return;
        }
        BillingPrefs.putStringPref(context, "inapp_pro", str);
        // An empty id sets hasInApp to false.
        hasInApp = (!TextUtils.isEmpty((CharSequence) BillingPrefs.getStringPref(this.context, "inapp_pro")));
        checkAllCombination();
    }

    public final void saveSubsToSharePref(final List list, final boolean b) {
        if (BillingManager2.debug) {
            Log.d("bill_manager", "-----saveSubsToSharePref---- productIds:" + list);
        }
        String stringPref;
        // b true appends to the stored ids and b false replaces them. Appending an id already
        // stored duplicates it: "a," plus [a] gives "a,a,".
        if (b) {
            stringPref = BillingPrefs.getStringPref(context, "sb_pro");
        } else {
            stringPref = "";
        }
        if (BillingManager2.debug) {
            Log.d("bill_manager", "-----saveSubsToSharePref---before- ids:" + stringPref);
        }
        for (final String str : (List<String>) list) {
            stringPref = stringPref + str + ",";
        }
        if (BillingManager2.debug) {
            Log.d("bill_manager", "-----saveSubsToSharePref---after- ids:" + stringPref);
        }
        BillingPrefs.putStringPref(context, "sb_pro", stringPref);
        // sb_pro_u_t records when the subscription ids were last written, even when they did not
        // change.
        BillingPrefs.putLongPref(context, "sb_pro_u_t", System.currentTimeMillis());
        // Both flag checks read the string just written, so they must follow the put.
        isHasSubs();
        checkAllCombination();
    }
}
