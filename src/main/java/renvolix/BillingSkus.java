/*
 * A static catalogue of store product ids, grouped by billing period, plus the rules that pick
 * which ids to offer. The rules combine the display locale, the new-user discount state from
 * SubHelper and experiment properties read through ExperimentConfig. Membership checks are exact
 * string matches against the shared lists built in the static block. getSubsByFrom splits an
 * experiment's comma list into subscription ids and one-time ids, using oneTimeSkus to tell them
 * apart. getNewUserBootSkus starts from a locale-dependent yearly id, may swap it for one from an
 * experiment, and then appends a fixed id.
 */
package renvolix;

import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.garrilia.story.base.common.AppConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class BillingSkus {
    /**
     * Read once when the class loads; it gates the per-id logConcat traces in the selection
     * methods.
     */
    public final static boolean DEBUG = AppConfig.DEBUG;

    /**
     * getSubsByFrom moves an experiment id into its in-app list only when it equals one of these;
     * every other id is treated as a subscription.
     */
    public static final ArrayList<String> oneTimeSkus;
    public static final ArrayList<String> donationSkus;
    public static final ArrayList<String> dailySkus;
    public static final ArrayList<String> weeklySkus;
    public static final ArrayList<String> monthlySkus;
    public static final ArrayList<String> sixMonthSkus;
    public static final ArrayList<String> yearlySkus;
    /**
     * isYearlyOrTemplateSku checks this list only after yearlySkus has no match.
     */
    public static final ArrayList<String> yearlyTemplateSkus;
    public static final ArrayList<String> yearlyDiscountSkus;

    static {
        oneTimeSkus = CollectionUtils.arrayListOf(new String[]{"zennovik_app_one_time_purchase", "inapp_one_time_purchase", "inapp_6999", "inapp_7999", "inapp_8999", "inapp_9999", "inapp_close_ads", "inapp_remove_ads"});
        donationSkus = CollectionUtils.arrayListOf(new String[]{"donation_29.99_pro", "donation_59.99_pro", "donation_89.99_pro"});
        dailySkus = CollectionUtils.arrayListOf(new String[]{"subs_0.99_dayly_new", "subs_0.99_dayly_new1"});
        weeklySkus = CollectionUtils.arrayListOf(new String[]{"subs_week_7", "subs_week", "subs_weekly", "week_7", "subs_5.99", "subs_8.98", "subs_1.99_weekly_new"});
        monthlySkus = CollectionUtils.arrayListOf(new String[]{"subs_month_30", "subs_month_0.6", "subs_month_0.7", "subs_month_0.8", "subs_month_31", "subs_month", "subs_monthly", "subs_m_8.99", "subs_4.99_mouthly_new"});
        sixMonthSkus = CollectionUtils.arrayListOf(new String[]{"subs_6_month", "subs_six_month", "subs_0.5_year"});
        yearlySkus = CollectionUtils.arrayListOf(new String[]{"subs_year_new", "subs_year", "subs_yearly", "subs_year_365", "subs_year_366", "subs_year_367", "subs_year_368", "subs_y_39.99", "subs_y_48.99", "subs_y_49.99", "subs_y_59.99", "subs_yearly_discount", "subs_yearly_discount_1899", "subs_yearly_discount_2299", "subs_yearly_discount_1999", "subs_y_19.99", "subs_y_12.99", "sub_0f19.99y", "subs_49.99_yearly_new"});

        yearlyTemplateSkus = CollectionUtils.arrayListOf(new String[]{"subs_yearly_template", "subs_yearly_watermark", "subs_yearly_ad", "subs_yearly_download", "subs_yearly_hd", "subs_yearly_filter", "subs_yearly_wallpaper", "subs_yearly_edit"});
        // Each id here is also in yearlySkus, so isYearlyOrTemplateSku returns true for these ids
        // as well.
        yearlyDiscountSkus = CollectionUtils.arrayListOf(new String[]{"subs_yearly_discount", "subs_yearly_discount_1899", "subs_yearly_discount_2299", "subs_yearly_discount_1999"});
    }

    /**
     * A new list on each call; both ids also appear in oneTimeSkus.
     */
    public static List<String> getRemoveAdsSkus() {
        return CollectionUtils.listOf(new String[]{"inapp_remove_ads", "inapp_close_ads"});
    }

    public static String getYearlySku(boolean ignoreNewUserDiscount) {
        // On SDK above 24 the DISPLAY-category locale is compared, otherwise the default locale.
        // Only an exact match with Locale.US counts, so en_GB or es_US take the non-US ids.
        boolean isUS = kotlin.jvm.internal.Intrinsics.areEqual(Build.VERSION.SDK_INT > 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault(), Locale.US);
        boolean isDiscount;
        // Passing true forces the discount id; false leaves the choice to whether SubHelper
        // reports an active new-user discount.
        if (!ignoreNewUserDiscount) {
            SubHelper subHelper = SubHelper.instance;
            if (SubHelper.isNewUserDiscountActive()) {
                isDiscount = true;
            } else {
                isDiscount = false;
            }
        } else {
            isDiscount = true;
        }
        // Four outcomes: US with discount gives subs_year_366, US without gives subs_year_365,
        // others with discount give subs_year_368, others without give subs_year_367.
        return isUS ? (isDiscount ? "subs_year_366" : "subs_year_365") : (isDiscount ? "subs_year_368" : "subs_year_367");
    }

    public static ArrayList<String> getNewUserBootSkus() {
        String subsEnterFromExp;
        // Starts from the discount yearly id for the current locale: subs_year_366 on en_US,
        // subs_year_368 elsewhere.
        ArrayList<String> subs = CollectionUtils.arrayListOf(new String[]{getYearlySku(true)});
        // Nothing is ever added to this list; it is only logged in debug builds.
        ArrayList<String> inApps = new ArrayList<>();
        SystemClock.elapsedRealtime();
        MessageHub.INSTANCE.getClass();
        // With no experiment value (null), the blast step is skipped and the starting yearly id
        // stays.
        String action = ExperimentConfig.getProperty("billing.prop", "iap.action.blast", null);
        if (AppConfig.DEBUG) {
            Log.i("BillingProp", "IAP_ACTION_BLAST: blastPro = " + action);
        }

        List<String> blastYearlySkus = null;

        if (action != null) {
            blastYearlySkus = StringUtils.split(action, new String[]{","}, 0, 6);
        }
        if (blastYearlySkus != null && !blastYearlySkus.isEmpty()) {
            if (DEBUG) {
                for (String yearlySkuStr : subs) {
                    StringFormatUtils.logConcat("action blast newSubList before sku:", yearlySkuStr, "goods_fa");
                }
                for (String yearlySkuStr2 : inApps) {
                    StringFormatUtils.logConcat("action blast newInAppList before sku:", yearlySkuStr2, "goods_fa");
                }
            }
            ArrayList<String> selected = new ArrayList<>();
            String firstYearlySku;
            // Finds the first yearly or template id in the starting list; getYearlySku only
            // returns ids that are in yearlySkus, so this lookup finds the starting id.
            Iterator<String> yearlyIt = subs.iterator();
            while (true) {
                if (!yearlyIt.hasNext()) {
                    firstYearlySku = null;
                    break;
                }
                firstYearlySku = yearlyIt.next();
                if (isYearlyOrTemplateSku(firstYearlySku)) {
                    break;
                }
            }
            // Finds the first yearly or template id in the experiment list; other entries, such as
            // in-app or weekly ids, are ignored.
            Iterator<String> blastIt = blastYearlySkus.iterator();
            while (true) {
                if (!blastIt.hasNext()) {
                    subsEnterFromExp = null;
                    break;
                }
                subsEnterFromExp = blastIt.next();
                if (isYearlyOrTemplateSku(subsEnterFromExp)) {
                    break;
                }
            }
            // The experiment's yearly id replaces the starting id, unless the starting id is
            // subs_49.99_yearly_new, which is kept. When only one side has a yearly id, that one
            // is used.
            if (firstYearlySku == null) {
                if (subsEnterFromExp != null) {
                    selected.add(subsEnterFromExp);
                }
            } else if (subsEnterFromExp == null) {
                selected.add(firstYearlySku);
            } else {
                if (firstYearlySku.equals("subs_49.99_yearly_new")) {
                    selected.add(firstYearlySku);
                } else {
                    selected.add(subsEnterFromExp);
                }
            }
            subs = selected;
        }
        // Appended in every case, so the result holds two ids. For example, on en_US with the
        // blast value "subs_weekly,subs_y_39.99" the result is [subs_y_39.99, subs_y_65.99]; with
        // no blast value it is [subs_year_366, subs_y_65.99].
        subs.add("subs_y_65.99");
        if (DEBUG) {
            for (String yearlySkuStr3 : subs) {
                StringFormatUtils.logConcat("getNewUserBootSkus action blast newSubList after sku:", yearlySkuStr3, "goods_fa");
            }
        }
        return subs;
    }

    public static String getEnterFromPlan(String from) {
        String privatePlan;
        // A null source counts as a pro entry and reads the pro-plan property; any source not in
        // isProEntrySource's list reads the edit-plan property.
        if (isProEntrySource(from)) {
            SystemClock.elapsedRealtime();
            MessageHub.INSTANCE.getClass();
            String subsEnterFromExp = ExperimentConfig.getProperty("billing.prop", "iap.enter.from.pro.plan", "default_pro");
            // A null property value falls back to the same default that was passed in, so the
            // result is never null.
            privatePlan = subsEnterFromExp != null ? subsEnterFromExp : "default_pro";
            // debug log
            if (AppConfig.DEBUG) {
                Log.i("BillingProp", "IAP_ENTER_FROM_PRO_PLAN: plan = " + privatePlan);
            }
        } else {
            SystemClock.elapsedRealtime();
            MessageHub.INSTANCE.getClass();
            String fromNotProExp = ExperimentConfig.getProperty("billing.prop", "iap.enter.from.edit.plan", "default_edit");
            privatePlan = fromNotProExp != null ? fromNotProExp : "default_edit";
            // debug log
            if (AppConfig.DEBUG) {
                Log.i("BillingProp", "IAP_ENTER_FROM_EDIT_PLAN: plan = " + privatePlan);
            }
        }
        return privatePlan;
    }

    public static String stripSkuSuffix(String base) {
        // A null or empty input is returned as given, and so is text without "(".
        if (base == null || base.length() == 0) {
            return base;
        }
        String bracket = "(";
        if (!StringUtils.contains(base, bracket, false)) {
            return base;
        }
        // Keeps the text before the first "(" and trims it. For example, "subs_year (trial)"
        // becomes "subs_year", and "(x)" becomes an empty string.
        String sku = base.substring(0, StringUtils.indexOf(bracket, base, 6));
        return StringUtils.trim(sku).toString();
    }

    public static Pair2 getSubsByFrom() {
        List<String> subsEnterFromExp = new ArrayList<String>();
        ArrayList<String> privateInApp = new ArrayList<>();
        SubHelper subHelper = SubHelper.instance;
        List<String> skus;
        // The two branches differ only in the property key they read; both default to
        // getSubscriptionSkus.
        if (SubHelper.isNewUserDiscountActive()) {
            String defaultSubsEnterFromNewUserExp = getSubscriptionSkus();

            SystemClock.elapsedRealtime();
            MessageHub.INSTANCE.getClass();
            String subsEnterFromExp2 = ExperimentConfig.getProperty("billing.prop", "iap.new.user.enter.from.pro", defaultSubsEnterFromNewUserExp);
            if (subsEnterFromExp2 == null) {
                subsEnterFromExp2 = defaultSubsEnterFromNewUserExp;
            }
            // A value without a comma falls back to the default. For example, "subs_year" alone
            // becomes "subs_month,subs_year", so a single-id experiment value is never used.
            if (!StringUtils.contains(subsEnterFromExp2, ",", false)) {
                subsEnterFromExp2 = defaultSubsEnterFromNewUserExp;
            }

            // debug log
            if (AppConfig.DEBUG) {
                Log.i("BillingProp", "IAP_NEW_USER_ENTER_FROM_PRO: orderSku = " + subsEnterFromExp2);
            }

            SystemClock.elapsedRealtime();
            int enterFrom = ExperimentConfig.getInt("9aXtWgH", 0);
            // When this experiment integer equals 1, the default order is kept and the property is
            // ignored; any other value, including the default 0, uses the property value.
            if (enterFrom != 1) {
                defaultSubsEnterFromNewUserExp = subsEnterFromExp2;
            }

            skus = StringUtils.split(defaultSubsEnterFromNewUserExp, new String[]{","}, 0, 6);
        } else {
            String defaultSubsEnterFromExp = getSubscriptionSkus();

            SystemClock.elapsedRealtime();
            MessageHub.INSTANCE.getClass();
            String subsEnterFromExp3 = ExperimentConfig.getProperty("billing.prop", "iap.enter.from.pro.order", defaultSubsEnterFromExp);
            if (subsEnterFromExp3 == null) {
                subsEnterFromExp3 = defaultSubsEnterFromExp;
            }
            if (!StringUtils.contains(subsEnterFromExp3, ",", false)) {
                subsEnterFromExp3 = defaultSubsEnterFromExp;
            }

            // debug log
            if (AppConfig.DEBUG) {
                Log.i("BillingProp", "IAP_ENTER_FROM_PRO_ORDER: orderSku = " + subsEnterFromExp3);
            }

            SystemClock.elapsedRealtime();
            int enterFrom = ExperimentConfig.getInt("9aXtWgH", 0);
            if (enterFrom != 1) {
                defaultSubsEnterFromExp = subsEnterFromExp3;
            }

            skus = StringUtils.split(defaultSubsEnterFromExp, new String[]{","}, 0, 6);
        }

        Iterator<String> iterator = skus.iterator();
        while (iterator.hasNext()) {
            String sku = iterator.next();
            if (DEBUG) {
                StringFormatUtils.logConcat("getSubsByFrom sku:", sku, "goods_fa");
            }
            // Each id is matched exactly against oneTimeSkus and added to exactly one of the two
            // lists, in split order, with duplicates kept. For example,
            // "subs_year,inapp_remove_ads" gives subscriptions [subs_year] and in-app
            // [inapp_remove_ads].
            ArrayList<String> arrayList = oneTimeSkus;
            Iterator<String> iterator2 = arrayList.iterator();
            String match;
            while (true) {
                if (!iterator2.hasNext()) {
                    match = null;
                    break;
                } else {
                    match = iterator2.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(match, sku)) {
                        break;
                    }
                }
            }
            if (match != null) {
                privateInApp.add(match);
            } else {
                subsEnterFromExp.add(sku);
            }
        }
        // Only when the split yields no ids does the method fall back to monthly and yearly; the
        // in-app list is empty then. In both returns the first pair element holds subscriptions
        // and the second holds in-app ids.
        if (subsEnterFromExp.isEmpty() && privateInApp.isEmpty()) {
            ArrayList fallback = new ArrayList();
            fallback.add("subs_month");
            fallback.add("subs_year");
            return new Pair2(fallback, privateInApp);
        }
        return new Pair2(subsEnterFromExp, privateInApp);
    }

    /**
     * A new list on each call. It starts with four ids that no other list holds, then adds the
     * period lists. yearlyDiscountSkus is not added, and its ids are already in yearlySkus.
     */
    public static ArrayList getAllSubSkus() {
        ArrayList all = new ArrayList();
        all.add("subs_quarterly");
        all.add("subs_half_yearly");
        all.add("subs_yearly_invite");
        all.add("subs_yearly_blackfriday_offer");
        all.addAll(dailySkus);
        all.addAll(weeklySkus);
        all.addAll(monthlySkus);
        all.addAll(sixMonthSkus);
        all.addAll(yearlySkus);
        return all;
    }

    /**
     * Exact, case-sensitive match against dailySkus; an empty list returns false at once. The
     * other is...Sku checks below follow the same pattern with their own list.
     */
    public static boolean isDailySku(String productId) {
        ArrayList arrayList = dailySkus;
        if (arrayList != null && arrayList.isEmpty()) {
            return false;
        }
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual((String) iterator.next(), productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True for the four discount ids; isYearlyOrTemplateSku also accepts them through yearlySkus.
     */
    public static boolean isDiscountYearlySku(String productId) {
        ArrayList arrayList = yearlyDiscountSkus;
        if (arrayList != null && arrayList.isEmpty()) {
            return false;
        }
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual((String) iterator.next(), productId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isSixMonthSku(String productId) {
        ArrayList arrayList = sixMonthSkus;
        if (arrayList != null && arrayList.isEmpty()) {
            return false;
        }
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual((String) iterator.next(), productId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isMonthlySku(String productId) {
        ArrayList arrayList = monthlySkus;
        if (arrayList != null && arrayList.isEmpty()) {
            return false;
        }
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual((String) iterator.next(), productId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isProEntrySource(String from) {
        // Exact, case-sensitive match against the fixed source names; null is also treated as a
        // pro source.
        if (from == null || from.equals("icon") || from.equals("icon_new_user") || from.equals("icon_past") || from.equals("profiles") || from.equals("profiles_2") || from.equals("profiles_3") || from.equals("set") || from.equals("set_watermark") || from.equals("set_resolution") || from.equals("push") || from.equals("detail_page") || from.equals("pro_try") || from.equals("free_pro") || from.equals("reward_template_pro") || from.equals("donation_sub")) {
            return true;
        }
        return false;
    }

    public static boolean isWeeklySku(String productId) {
        ArrayList arrayList = weeklySkus;
        if (arrayList != null && arrayList.isEmpty()) {
            return false;
        }
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual((String) iterator.next(), productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks yearlySkus first and then yearlyTemplateSkus; a match in either list returns true.
     */
    public static boolean isYearlyOrTemplateSku(String productId) {
        ArrayList arrayList = yearlySkus;
        boolean yearlySubsPrdIdFound = false;
        if (arrayList != null && arrayList.isEmpty()) {
            return false;
        }
        Iterator iterator = arrayList.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            } else if (kotlin.jvm.internal.Intrinsics.areEqual((String) iterator.next(), productId)) {
                yearlySubsPrdIdFound = true;
                break;
            }
        }
        if (yearlySubsPrdIdFound) {
            return true;
        }
        ArrayList arrayList2 = yearlyTemplateSkus;
        if (arrayList2 != null && arrayList2.isEmpty()) {
            return false;
        }
        Iterator iterator2 = arrayList2.iterator();
        while (iterator2.hasNext()) {
            if (kotlin.jvm.internal.Intrinsics.areEqual((String) iterator2.next(), productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The default order of the subscription ids that getSubsByFrom offers when the experiment
     * gives none: the monthly, then the yearly plan.
     */
    public static String getSubscriptionSkus() {
        return "subs_month,subs_year";
    }
}
