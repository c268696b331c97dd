package renvolix;

import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class BillingProducts {
    private static final String LOG_TAG = StringDecoder.decode("");
    public static final String SKU_B = StringDecoder.decode("");
    public static final String SKU_C = StringDecoder.decode("");
    public static final String SKU_D = StringDecoder.decode("");
    public static final String SKU_E = StringDecoder.decode("");
    public static final String BASIC_SKU_F = StringDecoder.decode("");
    public static final String SKU_G = StringDecoder.decode("");
    public static final String SKU_H = StringDecoder.decode("");
    public static final String SKU_I = StringDecoder.decode("");
    public static final String SKU_J = StringDecoder.decode("");
    public static final String SKU_K = StringDecoder.decode("");
    public static final String SKU_L = StringDecoder.decode("");
    public static final String BASIC_SKU_M = StringDecoder.decode("");
    public static final String SKU_N = StringDecoder.decode("");
    public static final String SKU_O = StringDecoder.decode("");
    public static final String SKU_P = StringDecoder.decode("");
    public static final String SKU_Q = StringDecoder.decode("");
    public static final String SKU_R = StringDecoder.decode("");
    public static final String SKU_S = StringDecoder.decode("");
    public static final String SKU_T = StringDecoder.decode("");
    public static final String SKU_U = StringDecoder.decode("");
    public static final String SKU_V = StringDecoder.decode("");
    public static final String SKU_W = StringDecoder.decode("");
    public static final String SKU_X = StringDecoder.decode("");
    public static final String SKU_Y = StringDecoder.decode("");
    public static final String SKU_Z = StringDecoder.decode("");
    public static final String PRODUCT_A = StringDecoder.decode("");
    public static final String PRODUCT_B = StringDecoder.decode("");
    public static final String PRODUCT_C = StringDecoder.decode("");
    public static final String PRODUCT_D = StringDecoder.decode("");
    public static final String PRODUCT_E = StringDecoder.decode("");
    public static final String DEFAULT_SKU_F = StringDecoder.decode("");
    public static final String PRODUCT_G = StringDecoder.decode("");
    public static final String PRODUCT_H = StringDecoder.decode("");
    public static final String PRODUCT_I = StringDecoder.decode("");
    public static final String PRODUCT_J = StringDecoder.decode("");
    public static final String PRODUCT_K = StringDecoder.decode("");
    public static final String PRODUCT_L = StringDecoder.decode("");
    public static final String PRODUCT_M = StringDecoder.decode("");
    public static final String DEFAULT_SKU_N = StringDecoder.decode("");
    public static final String PRODUCT_O = StringDecoder.decode("");
    public static final String PRICE_LABEL_P = StringDecoder.decode("");
    public static final String PRICE_LABEL_Q = StringDecoder.decode("");
    public static final String PRICE_LABEL_R = StringDecoder.decode("");
    public static final String PRICE_LABEL_S = StringDecoder.decode("");
    public static final String PRODUCT_T = StringDecoder.decode("");
    public static final String PRODUCT_U = StringDecoder.decode("");
    public static final String PRODUCT_V = StringDecoder.decode("");
    public static final String PRODUCT_W = StringDecoder.decode("");
    public static final String PRODUCT_X = StringDecoder.decode("");
    public static final String PRODUCT_Y = StringDecoder.decode("");
    public static final String PREFERRED_SKU = StringDecoder.decode("");
    public static final String EXTRA_SKU = StringDecoder.decode("");
    public static final String ROTATION_SKU_AB = StringDecoder.decode("");
    public static final String ROTATION_SKU_AC = StringDecoder.decode("");
    public static final String ROTATION_SKU_AD = StringDecoder.decode("");
    public static final String ROTATION_SKU_AE = StringDecoder.decode("");
    public static final String SKU_AF = StringDecoder.decode("");
    public static final String SKU_AG = StringDecoder.decode("");
    public static final String SKU_AH = StringDecoder.decode("");
    public static final String SKU_AI = StringDecoder.decode("");
    public static final String SKU_AJ = StringDecoder.decode("");
    public static final String SKU_AK = StringDecoder.decode("");
    public static final String SKU_AL = StringDecoder.decode("");
    public static final String SKU_AM = StringDecoder.decode("");
    public static final String SKU_AN = StringDecoder.decode("");
    public static final BillingProducts INSTANCE = new BillingProducts();
    private static final boolean DEBUG = BuildConfig.DEBUG;

    private static final ArrayList<String> PRIMARY_SKUS = CollectionsKt.arrayListOf(new String[]{StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")});
    private static final ArrayList<String> SECONDARY_SKUS = CollectionsKt.arrayListOf(new String[]{StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")});
    private static final ArrayList<String> GROUP_E_SKUS = CollectionsKt.arrayListOf(new String[]{StringDecoder.decode(""),
            StringDecoder.decode("")});
    private static final ArrayList<String> GROUP_A_SKUS = CollectionsKt.arrayListOf(new String[]{StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("")});
    private static final ArrayList<String> GROUP_B_SKUS = CollectionsKt.arrayListOf(new String[]{StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")});
    private static final ArrayList<String> GROUP_C_SKUS = CollectionsKt.arrayListOf(new String[]{StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode("")});
    private static final ArrayList<String> GROUP_D_SKUS = CollectionsKt.arrayListOf(new String[]{StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")});
    private static final ArrayList<String> FALLBACK_SKUS = CollectionsKt.arrayListOf(new String[]{StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")});
    private static final ArrayList<String> GROUP_F_SKUS = CollectionsKt.arrayListOf(new String[]{StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")});

    private BillingProducts() {
    }

    public static String getPriceLabel$default(BillingProducts products, boolean forceAlternate, int mask, Object unused) {
        if ((mask & 1) != 0) {
            forceAlternate = false;
        }
        return products.getPriceLabel(forceAlternate);
    }

    public static final List<String> getAllProductIds() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(INSTANCE.getAllKnownSkus());
        arrayList.addAll(INSTANCE.getFallbackIds());
        return arrayList;
    }

    public static final List<String> getPrimaryAndSecondaryIds() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.addAll(PRIMARY_SKUS);
        arrayList.addAll(SECONDARY_SKUS);
        return arrayList;
    }

    public static final List<String> getPrimaryIds() {
        return PRIMARY_SKUS;
    }

    public static final List<String> getSecondaryIds() {
        return SECONDARY_SKUS;
    }

    public static final List<String> getDefaultIds() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(DEFAULT_SKU_F);
        arrayList.add(DEFAULT_SKU_N);
        return arrayList;
    }

    public static final List<String> getDefaultSkus() {
        return CollectionsKt.listOf(ROTATION_SKU_AB, ROTATION_SKU_AC, ROTATION_SKU_AD, ROTATION_SKU_AE, ROTATION_SKU_AD, ROTATION_SKU_AB);
    }

    public final List<String> getAllKnownSkus() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(SKU_B);
        arrayList.add(SKU_C);
        arrayList.add(SKU_D);
        arrayList.add(SKU_E);
        arrayList.addAll(GROUP_E_SKUS);
        arrayList.addAll(GROUP_A_SKUS);
        arrayList.addAll(GROUP_B_SKUS);
        arrayList.addAll(GROUP_C_SKUS);
        arrayList.addAll(GROUP_D_SKUS);
        return arrayList;
    }

    public final boolean isUnlisted(String code) {
        if (code == null) {
            return true;
        }
        return Intrinsics.areEqual(code, StringDecoder.decode(""))
                || Intrinsics.areEqual(code, StringDecoder.decode(""))
                || Intrinsics.areEqual(code, StringDecoder.decode(""))
                || Intrinsics.areEqual(code, StringDecoder.decode(""))
                || Intrinsics.areEqual(code, StringDecoder.decode(""))
                || Intrinsics.areEqual(code, StringDecoder.decode(""))
                || Intrinsics.areEqual(code, StringDecoder.decode(""))
                || Intrinsics.areEqual(code, StringDecoder.decode(""))
                || Intrinsics.areEqual(code, StringDecoder.decode(""))
                || Intrinsics.areEqual(code, StringDecoder.decode(""))
                || Intrinsics.areEqual(code, StringDecoder.decode(""))
                || Intrinsics.areEqual(code, StringDecoder.decode(""))
                || Intrinsics.areEqual(code, StringDecoder.decode(""))
                || Intrinsics.areEqual(code, StringDecoder.decode(""))
                || Intrinsics.areEqual(code, StringDecoder.decode(""));
    }

    public final String getSkuLabel(String code) {
        return isUnlisted(code) ? PreferenceReader.getStoredId() : PreferenceReader.getStoredType();
    }

    public final ArrayList<String> getPendingItems() {
        ArrayList<String> items = buildCandidates(CollectionsKt.arrayListOf(new String[]{getPriceLabel(true)}), new ArrayList<String>(), true).getFirst();
        items.add(EXTRA_SKU);
        if (DEBUG) {
            for (String item : items) {
                Log.d(LOG_TAG, Intrinsics.stringPlus(StringDecoder.decode(""), item));
            }
        }
        return items;
    }

    public final List<String> getExtraSkus() {
        String extra = PreferenceReader.getStoredLabel();
        return extra == null ? null
                : StringsKt.split((CharSequence) extra, new String[]{StringDecoder.decode("")}, false, 0);
    }

    public final Pair2<List<String>, List<String>> classifyProducts(String str) {
        ArrayList<String> others = new ArrayList<>();
        ArrayList<String> primaries = new ArrayList<>();
        List<String> ids = SubHelper.isNewUserDiscountActive()
                ? StringsKt.split((CharSequence) PreferenceReader.getStoredLocaleAlt(), new String[]{StringDecoder.decode("")}, false, 0)
                : StringsKt.split((CharSequence) PreferenceReader.getStoredLocaleDir(), new String[]{StringDecoder.decode("")}, false, 0);
        Iterator<String> it = ids.iterator();
        while (it.hasNext()) {
            String id = it.next();
            if (DEBUG) {
                Log.d(LOG_TAG, Intrinsics.stringPlus(StringDecoder.decode(""), id));
            }
            String matched = null;
            for (String primary : PRIMARY_SKUS) {
                if (Intrinsics.areEqual(primary, id)) {
                    matched = primary;
                    break;
                }
            }
            if (matched != null) {
                primaries.add(matched);
            } else {
                others.add(id);
            }
        }
        if (others.isEmpty() && primaries.isEmpty()) {
            return new Pair2<>(getDefaultIds(), primaries);
        }
        return new Pair2<>(others, primaries);
    }

    private final Pair2<ArrayList<String>, ArrayList<String>> buildCandidates(ArrayList<String> matchedList, ArrayList<String> list2, boolean singleGroup) {
        String candidates = PreferenceReader.getStoredToken();
        List<String> overrides;
        if (candidates == null) {
            overrides = null;
        } else {
            overrides = StringsKt.split((CharSequence) candidates, new String[]{StringDecoder.decode("")}, false, 0);
        }
        if (overrides == null || overrides.isEmpty()) {
            return new Pair2<>(matchedList, list2);
        }
        if (DEBUG) {
            for (String sku : matchedList) {
                Log.d(LOG_TAG, Intrinsics.stringPlus(StringDecoder.decode(""), sku));
            }
            for (String sku : list2) {
                Log.d(LOG_TAG, Intrinsics.stringPlus(StringDecoder.decode(""), sku));
            }
        }
        if (singleGroup) {
            ArrayList<String> matched12 = new ArrayList<>();
            addBestMatch(matched12, matchedList, overrides, 3);
            return new Pair2<>(matched12, list2);
        }
        ArrayList<String> list3 = new ArrayList<>();
        addBestMatch(list3, matchedList, overrides, 4);
        addBestMatch(list3, matchedList, overrides, 0);
        addBestMatch(list3, matchedList, overrides, 1);
        addBestMatch(list3, matchedList, overrides, 2);
        addBestMatch(list3, matchedList, overrides, 3);
        ArrayList<String> matched1 = new ArrayList<>();
        addMatchingPrimary(matched1, list2, overrides);
        if (DEBUG) {
            for (String sku : list3) {
                Log.d(LOG_TAG, Intrinsics.stringPlus(StringDecoder.decode(""), sku));
            }
            for (String sku : matched1) {
                Log.d(LOG_TAG, Intrinsics.stringPlus(StringDecoder.decode(""), sku));
            }
        }
        return new Pair2<>(list3, matched1);
    }

    // Group 0..3 select isInGroupA..isInGroupD, any other value selects isInGroupE.
    private final void addBestMatch(ArrayList<String> target, ArrayList<String> candidates, List<String> overrides, int group) {
        boolean inGroup;
        String candidateMatch = null;
        for (String candidate : candidates) {
            if (group == 0) {
                inGroup = INSTANCE.isInGroupA(candidate);
            } else if (group == 1) {
                inGroup = INSTANCE.isInGroupB(candidate);
            } else if (group == 2) {
                inGroup = INSTANCE.isInGroupC(candidate);
            } else if (group != 3) {
                inGroup = INSTANCE.isInGroupE(candidate);
            } else {
                inGroup = INSTANCE.isInGroupD(candidate);
            }
            if (inGroup) {
                candidateMatch = candidate;
                break;
            }
        }
        String overrideMatch = null;
        for (String override : overrides) {
            if (group == 0) {
                inGroup = INSTANCE.isInGroupA(override);
            } else if (group == 1) {
                inGroup = INSTANCE.isInGroupB(override);
            } else if (group == 2) {
                inGroup = INSTANCE.isInGroupC(override);
            } else if (group != 3) {
                inGroup = INSTANCE.isInGroupE(override);
            } else {
                inGroup = INSTANCE.isInGroupD(override);
            }
            if (inGroup) {
                overrideMatch = override;
                break;
            }
        }
        if (candidateMatch == null) {
            if (overrideMatch != null) {
                target.add(overrideMatch);
            }
        } else if (overrideMatch == null) {
            target.add(candidateMatch);
        } else if (Intrinsics.areEqual(candidateMatch, PREFERRED_SKU)) {
            target.add(candidateMatch);
        } else {
            target.add(overrideMatch);
        }
    }

    private final void addMatchingPrimary(ArrayList<String> target, ArrayList<String> candidates, List<String> overrides) {
        String candidateMatch = null;
        candidateLoop:
        for (String candidate : candidates) {
            for (String primary : PRIMARY_SKUS) {
                if (Intrinsics.areEqual(candidate, primary)) {
                    candidateMatch = candidate;
                    break candidateLoop;
                }
            }
        }
        String overrideMatch = null;
        overrideLoop:
        for (String override : overrides) {
            for (String primary : PRIMARY_SKUS) {
                if (Intrinsics.areEqual(override, primary)) {
                    overrideMatch = override;
                    break overrideLoop;
                }
            }
        }
        if (candidateMatch == null) {
            if (overrideMatch != null) {
                target.add(overrideMatch);
            }
        } else if (overrideMatch == null) {
            target.add(candidateMatch);
        } else {
            target.add(overrideMatch);
        }
    }

    public final boolean isInGroupA(String sku) {
        Iterable<String> iterable = GROUP_A_SKUS;
        boolean found = false;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator<String> it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual(it.next(), sku)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    public final boolean isInGroupB(String sku) {
        Iterable<String> iterable = GROUP_B_SKUS;
        boolean found = false;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator<String> it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual(it.next(), sku)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    public final boolean isInGroupC(String sku) {
        Iterable<String> iterable = GROUP_C_SKUS;
        boolean found = false;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator<String> it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual(it.next(), sku)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    public final boolean isInGroupD(String sku) {
        Iterable<String> iterable = GROUP_D_SKUS;
        boolean found = false;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator<String> it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual(it.next(), sku)) {
                    found = true;
                    break;
                }
            }
        }
        if (!found) {
            Iterable<String> iterable2 = FALLBACK_SKUS;
            if (!(iterable2 instanceof Collection) || !((Collection) iterable2).isEmpty()) {
                Iterator<String> it2 = iterable2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    } else if (Intrinsics.areEqual(it2.next(), sku)) {
                        found = true;
                        break;
                    }
                }
            }
        }
        return found;
    }

    public final boolean isInGroupE(String sku) {
        Iterable<String> iterable = GROUP_E_SKUS;
        boolean found = false;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator<String> it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual(it.next(), sku)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    public final boolean isInGroupF(String sku) {
        Iterable<String> iterable = GROUP_F_SKUS;
        boolean found = false;
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            Iterator<String> it = iterable.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual(it.next(), sku)) {
                    found = true;
                    break;
                }
            }
        }
        return found;
    }

    public final int findProductIndex(List<ProductDetails> list, String priceLabel) {
        int index = list.size() - 1;
        // Scan from the end for a product that belongs to the default rotation.
        for (int i = list.size() - 1; i >= 0; i--) {
            ProductDetails details = list.get(i);
            if (DEBUG) {
                Log.d(LOG_TAG, Intrinsics.stringPlus(StringDecoder.decode(""), details.getProductId()));
            }
            for (String sku : getDefaultSkus()) {
                if (Intrinsics.areEqual(sku, details.getProductId())) {
                    if (DEBUG) {
                        Log.d(LOG_TAG, StringDecoder.decode(""));
                    }
                    return i;
                }
            }
        }
        String defaultId = isUnlisted(priceLabel) ? PreferenceReader.getStoredDir() : PreferenceReader.getStoredDirAlt();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(defaultId, list.get(i).getProductId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    public final List<String> getBasicSkus() {
        return CollectionsKt.listOf(BASIC_SKU_F, BASIC_SKU_M);
    }

    public final List<String> getFallbackIds() {
        return FALLBACK_SKUS;
    }

    public final String getPriceLabel(boolean forceAlternate) {
        boolean isUs = Intrinsics.areEqual(LocaleUtils.getSystemLocale(), Locale.US);
        boolean alternate;
        if (!forceAlternate) {
            alternate = SubHelper.isNewUserDiscountActive();
        } else {
            alternate = true;
        }
        return isUs ? alternate ? PRICE_LABEL_Q : PRICE_LABEL_P : alternate ? PRICE_LABEL_S : PRICE_LABEL_R;
    }

    public final String stripAfterDelimiter(String str) {
        CharSequence sequence = str;
        if (sequence.length() == 0) {
            return str;
        }
        if (!StringsKt.contains(sequence, (CharSequence) StringDecoder.decode(""), false)) {
            return str;
        }
        String head = str.substring(0, StringsKt.indexOf(sequence, StringDecoder.decode(""), 0, false));
        return StringsKt.trim((CharSequence) head).toString();
    }

    // Returns null while less than a day has passed since the stored time.
    public final Pair2<Integer, Integer> calculateRenewalCountdown() {
        long storedTime = KeyValueStore.INSTANCE.getLong(StringDecoder.decode(""), System.currentTimeMillis());
        if (DEBUG) {
            Log.d(LOG_TAG, Intrinsics.stringPlus(StringDecoder.decode(""),
                    DateUtils2.Companion.formatDate$default(DateUtils2.Companion, System.currentTimeMillis(), null, 2, null)));
            Log.d(LOG_TAG, Intrinsics.stringPlus(StringDecoder.decode(""),
                    DateUtils2.Companion.formatDate$default(DateUtils2.Companion, storedTime, null, 2, null)));
        }
        long currentTimeMillis = System.currentTimeMillis() - storedTime;
        if (currentTimeMillis <= 86400000L) {
            if (DEBUG) {
                Log.d(LOG_TAG, StringDecoder.decode(""));
            }
            return null;
        }
        long nextDay = storedTime + 86400000L;
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date(nextDay));
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);
        Calendar instance2 = Calendar.getInstance();
        instance2.set(year, month, day, 0, 0, 0);
        long timeInMillis = instance2.getTimeInMillis();
        if (DEBUG) {
            Log.d(LOG_TAG, Intrinsics.stringPlus(StringDecoder.decode(""),
                    DateUtils2.Companion.formatDate$default(DateUtils2.Companion, nextDay, null, 2, null)));
            Log.d(LOG_TAG, StringDecoder.decode("") + timeInMillis
                    + StringDecoder.decode("") + DateUtils2.Companion.formatDate$default(DateUtils2.Companion, timeInMillis, null, 2, null));
        }
        long sinceMidnight = nextDay - timeInMillis;
        long untilMidnight = 86400000L - sinceMidnight;
        long remaining = currentTimeMillis - (untilMidnight + 86400000L);
        long extraDays = remaining / 86400000L;
        if (DEBUG) {
            Log.d(LOG_TAG, StringDecoder.decode("") + DateUtils2.Companion.formatDuration(untilMidnight * 1000L)
                    + StringDecoder.decode("")
                    + DateUtils2.Companion.formatDuration(currentTimeMillis * 1000L));
            Log.d(LOG_TAG, Intrinsics.stringPlus(StringDecoder.decode(""),
                    DateUtils2.Companion.formatDuration(sinceMidnight * 1000L)));
            Log.d(LOG_TAG, StringDecoder.decode("") + remaining
                    + StringDecoder.decode("") + extraDays);
        }
        int first = 0;
        int second;
        if (remaining > 0L) {
            second = (int) (3 + extraDays);
            first = (int) (extraDays + 1L);
        } else {
            second = 2;
        }
        if (DEBUG) {
            Log.d(LOG_TAG, "" + second + "");
        }
        return new Pair2<>(first, second);
    }
}
