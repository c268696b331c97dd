/*
 * Fills a single-product subscription page: given one product, it hides the product list and
 * writes the buy button label, price line and purchase description from that product's offer.
 * onViewReady starts loading products and logs a page event. shouldSkipDefaultSelection turns the
 * loaded details into texts and keeps the product for defaultProductDetails. Discounted yearly
 * products use showYearDiscount instead, which shows a discount panel, an optional percent-off
 * badge and a day counter worked out from a stored start time. Views are reached through ?. calls,
 * so writes made before bindViews has found them are skipped.
 */
package com.garrilia.story.fragment.subscription

import android.util.Log
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.android.billingclient.api.ProductDetails
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentSubBootBinding
import com.garrilia.story.statistics.logOperation
import renvolix.MmkvStore
import renvolix.BillingUtils
import renvolix.DateUtils2
import renvolix.Pair2
import renvolix.UtilityHub
import renvolix.BillingSkus
import renvolix.ProductDetailInfo
import renvolix.SubBootBinder
import renvolix.ViewBindingDelegate
import renvolix.ImageLoadHelper
import java.text.DecimalFormat
import java.util.Calendar
import java.util.Date

class CommonUserBootSubFragment : BaseSubscriptionFragment() {

    /**
     * Two fixed decimals with grouping and no forced leading digit: 4.99916 becomes "5.00", 1234.5
     * becomes "1,234.50" and 0.5 becomes ".50".
     */
    private val priceFormat = DecimalFormat("#,###.00")
    /**
     * The single product kept by shouldSkipDefaultSelection and handed back by
     * defaultProductDetails; stays null while the list has more than one product.
     */
    private var productDetails: ProductDetails? = null
    /**
     * Found in bindViews; made visible only in single-product mode and hidden again when
     * showYearDiscount shows its panel.
     */
    private var goodsPriceView: TextView? = null

    private val binding: FragmentSubBootBinding by ViewBindingDelegate(this, SubBootBinder.BINDER)

    override fun getLayoutId(): Int {
        return R.layout.fragment_sub_boot
    }

    override fun onViewReady() {
        loadSubscriptionProducts()
        if (DEBUG) {
            Log.d("subs_base_fg", "CommonUserBootSubFragment")
        }
        // Only entries coming from "templates" log the fragment's id as content id; every other
        // source logs null, and a null source is reported as "icon" for the entry position.
        val source = if (from == "templates") {
            id
        } else {
            null
        }
        logOperation(
            "iap",
            from = from,
            contentId = source,
            category = "pg_payment",
            fromPosition = BillingSkus.getEnterFromPlan(from ?: "icon")
        )
    }

    /**
     * With more than one product it returns false and leaves the list alone; otherwise it takes
     * the first entry, swaps the list for the single price line and returns true, even without a
     * context, in which case no text is written. Texts depend first on product type, then on the
     * SKU family (weekly, monthly, six-month, anything else treated as yearly), then on whether
     * the offer is a paid intro, a free trial or plain.
     */
    override fun shouldSkipDefaultSelection(details: List<ProductDetails>): Boolean {
        if (details == null || details.size > 1) {
            return false
        }
        this.recyclerView?.visibility = View.GONE
        this.goodsPriceView?.visibility = View.VISIBLE
        val info = details[0]
        productDetails = info
        val context = context ?: return true
        // One-time products read their price via buildOfferDetails, subscriptions via
        // buildTrialOffer; every branch below reads this one result, which may be null.
        val offerDetails = if (info.productType == "inapp") BillingUtils.buildOfferDetails(info) else BillingUtils.buildTrialOffer(info)
        if (info.productType == "inapp") {
            // One-time purchase: the button shows the title after stripSkuSuffix, the price line
            // the price, and the description uses the one-time purchase instructions.
            this.subscribeButton?.text = BillingSkus.stripSkuSuffix(info.title)
            this.goodsPriceView?.text = offerDetails?.formattedPrice
            this.goodsBuyDescView?.text = getString(
                R.string.commodity_one_time_purchase_instructions,
                offerDetails?.formattedPrice
            )
        } else if (BillingSkus.isWeeklySku(info.productId)) {
            // Weekly paid intro, as phase or as plan: the button carries the discounted first-week
            // price and the price line the regular weekly price that follows.
            if (BillingUtils.isPaidIntroPhase(offerDetails) || BillingUtils.isPaidIntroPlan(offerDetails)) {
                this.subscribeButton?.text = context.getString(
                    R.string.txt_pro_1_st_week,
                    offerDetails?.discountFormattedPrice
                )
                this.goodsPriceView?.text =
                    context.getString(
                        R.string.txt_pro_after_dis_each_week,
                        offerDetails?.formattedPrice
                    )
            } else if (BillingUtils.isFreeTrial(offerDetails)) {
                // Free trial: a non-empty day count from parseDurationDays labels the button as a
                // free trial of that many days; a null or empty result falls back to
                // "title:price".
                val days = BillingUtils.parseDurationDays(offerDetails?.freeBillingPeriod)
                if (days != null && days.isNotEmpty()) {
                    this.subscribeButton?.text = context.getString(R.string.day_free_trial, days)
                } else {
                    this.subscribeButton?.text = "${BillingSkus.stripSkuSuffix(info.title)}:${offerDetails?.formattedPrice}"
                }
                this.goodsPriceView?.text = context.getString(
                    R.string.txt_pro_after_dis_each_week,
                    offerDetails?.formattedPrice
                )
            } else {
                this.subscribeButton?.text = BillingSkus.stripSkuSuffix(info.title)
                this.goodsPriceView?.text = offerDetails?.formattedPrice
            }
            // The full price plus the week unit, filled into both unit placeholders of the
            // instructions string.
            this.goodsBuyDescView?.text = getString(
                R.string.commodity_subscription_instructions1,
                offerDetails?.formattedPrice,
                getString(R.string.time_unit_week),
                getString(R.string.time_unit_week)
            )
        } else if (BillingSkus.isMonthlySku(info.productId)) {
            // Monthly follows the weekly branches exactly, with month strings in place of week
            // strings.
            if (BillingUtils.isPaidIntroPhase(offerDetails) || BillingUtils.isPaidIntroPlan(offerDetails)) {
                this.subscribeButton?.text = context.getString(
                    R.string.txt_pro_1_st_month,
                    offerDetails?.discountFormattedPrice
                )
                this.goodsPriceView?.text =
                    context.getString(
                        R.string.txt_pro_after_dis_each_month,
                        offerDetails?.formattedPrice
                    )
            } else if (BillingUtils.isFreeTrial(offerDetails)) {
                val days = BillingUtils.parseDurationDays(offerDetails?.freeBillingPeriod)
                if (days != null && days.isNotEmpty()) {
                    this.subscribeButton?.text = context.getString(R.string.day_free_trial, days)
                } else {
                    this.subscribeButton?.text = "${BillingSkus.stripSkuSuffix(info.title)}:${offerDetails?.formattedPrice}"
                }
                this.goodsPriceView?.text = context.getString(
                    R.string.txt_pro_after_dis_each_month,
                    offerDetails?.formattedPrice
                )
            } else {
                this.subscribeButton?.text = BillingSkus.stripSkuSuffix(info.title)
                this.goodsPriceView?.text = offerDetails?.formattedPrice
            }
            this.goodsBuyDescView?.text = getString(
                R.string.commodity_subscription_instructions1,
                offerDetails?.formattedPrice,
                getString(R.string.time_unit_month),
                getString(R.string.time_unit_month)
            )
        } else if (BillingSkus.isSixMonthSku(info.productId)) {
            // Six-month products get no intro or trial handling, only title, price and the
            // half-year description.
            this.subscribeButton?.text = BillingSkus.stripSkuSuffix(info.title)
            this.goodsPriceView?.text = offerDetails?.formattedPrice
            this.goodsBuyDescView?.text = getString(
                R.string.commodity_subscription_instructions1,
                offerDetails?.formattedPrice,
                getString(R.string.half_a_year),
                getString(R.string.half_a_year)
            )
        } else {
            //Year
            if (BillingUtils.isPaidIntroPhase(offerDetails) || BillingUtils.isPaidIntroPlan(offerDetails)) {
                this.subscribeButton?.text =
                    "${BillingSkus.stripSkuSuffix(info.title)}:${offerDetails?.discountFormattedPrice}"
                // Discounted price as a share of the full price: 29,990,000 over 59,990,000 micros
                // gives 49.99, shown as "49%"; with no offer the 0 and 1 fallbacks give "0%".
                val percent =
                    ((offerDetails?.discountPriceAmountMicros ?: 0L).toFloat() / (offerDetails?.priceAmountMicros
                        ?: 1L)) * 100
                this.goodsPriceView?.text = context.getString(
                    R.string.txt_pro_year_discount, "${percent.toInt()}%", offerDetails?.formattedPrice
                )
            } else if (BillingUtils.isFreeTrial(offerDetails)) {
                // Free-trial yearly: discount yearly SKUs get the discount panel, the rest a
                // yearly price line; the button label is chosen as in the weekly trial.
                if (BillingSkus.isDiscountYearlySku(info.productId)) {
                    showYearDiscount(offerDetails)
                } else {
                    this.goodsPriceView?.text =
                        context.getString(
                            R.string.txt_pro_after_dis_each_year_new,
                            offerDetails?.formattedPrice
                        )
                }
                val days = BillingUtils.parseDurationDays(offerDetails?.freeBillingPeriod)
                if (days != null && days.isNotEmpty()) {
                    this.subscribeButton?.text = context.getString(R.string.day_free_trial, days)
                } else {
                    this.subscribeButton?.text = "${BillingSkus.stripSkuSuffix(info.title)}:${offerDetails?.formattedPrice}"
                }
            } else {
                // Plain yearly: discount yearly SKUs get the discount panel and a fixed "get it
                // now" label.
                if (BillingSkus.isDiscountYearlySku(info.productId)) {
                    showYearDiscount(offerDetails)
                    this.subscribeButton?.setText(R.string.get_it_now)
                } else {
                    this.subscribeButton?.text = BillingSkus.stripSkuSuffix(info.title)
                    // Overwritten a few lines below by the per-month price text.
                    this.goodsPriceView?.text = offerDetails?.formattedPrice

                    val priceMicros = offerDetails?.priceAmountMicros ?: 1L
                    val first = offerDetails?.formattedPrice?.get(0)
                    // A leading non-letter is taken as the currency symbol, otherwise the currency code is used
                    val unit = if (first != null
                        && !('a' <= first && first < '{')
                        && !('A' <= first && first < '[')
                    ) {
                        // The ranges stop at '{' and '[', the characters right after 'z' and 'Z',
                        // so they match exactly the ASCII letters: "$59.99" yields "$", while
                        // "US$59.99" starts with a letter and falls back to the currency code.
                        first.toString()
                    } else {
                        offerDetails?.priceCurrencyCode
                    }
                    // Yearly price spread over 12 months: 59,990,000 micros is 59.99, divided by
                    // 12 is 4.999, formatted "5.00", so "$" gives "$5.00"; p stays null when no
                    // unit was found.
                    val p = unit?.let {
                        it + priceFormat.format((priceMicros / 1000000f) / 12)
                    }
                    this.goodsPriceView?.text = context.getString(R.string.txt_pro_each_month, p)
                }
            }
            this.goodsBuyDescView?.text = getString(
                R.string.commodity_subscription_instructions1,
                offerDetails?.formattedPrice,
                getString(R.string.time_unit_year),
                getString(R.string.time_unit_year)
            )
        }
        return true
    }

    /**
     * Returns what shouldSkipDefaultSelection stored last; null before it has seen a
     * single-product list.
     */
    override fun defaultProductDetails(): ProductDetails? {
        return productDetails
    }


    /**
     * Copies views from rootView into the base-class fields the other methods write to; with a
     * null rootView every field stays null.
     */
    override fun bindViews() {
        this.closeView = rootView?.findViewById(R.id.iv_pro_close)
        this.exceptionLayout = rootView?.findViewById(R.id.exception_layout)
        this.termsView = rootView?.findViewById(R.id.tv_pro_terms_use)
        this.privacyView = rootView?.findViewById(R.id.tv_pro_privacy)
        this.resetView = rootView?.findViewById(R.id.tv_pro_reset)
        this.subscribeButton = rootView?.findViewById(R.id.tv_buy)
        this.goodsBuyDescView = rootView?.findViewById(R.id.tv_goods_buy_desc)
        this.recyclerView = rootView?.findViewById(R.id.recycler_pro_sub)
        this.descLayout = rootView?.findViewById(R.id.ll_pro_desc)
        this.goodsPriceView = rootView?.findViewById(R.id.tv_goods_price)
        this.spaceView = rootView?.findViewById(R.id.space_view)
        this.restoreView = rootView?.findViewById(R.id.rl_restore)
        rootView?.findViewById<LottieAnimationView>(R.id.lottie_sub)
        this.freeTrialText = rootView?.findViewById(R.id.tv_percent_free_trial)

        ImageLoadHelper.loadImage(
            context, binding.d, null,
            "https://files.example/40b977df/banner/23c88674e0bb6a659011c9dd191a3e40.webp"
        )
    }

    /**
     * Replaces the price line with the discount panel and its price text, then adds a percent-off
     * badge and, once a day has passed since the stored discount start, a day counter.
     */
    private fun showYearDiscount(offerDetails: ProductDetailInfo?) {
        this.goodsPriceView?.visibility = View.GONE
        binding.c.visibility = View.VISIBLE
        binding.f.text = context?.getString(
            R.string.txt_discount_year, offerDetails?.formattedPrice
        )
        // The OFF badge only appears when a base product is available: the yearly reference
        // product that onProductDetails stores, as the goods list's badge uses it.
        val product = selectedDetails
        if (product != null) {
            val priceMicros = offerDetails?.priceAmountMicros ?: 1L
            val first = BillingUtils.buildOfferDetails(product)
            // Saving against the base product: an offer of 29,990,000 micros against a base of
            // 59,990,000 gives (1 − 0.49992) × 100 = 50.008, shown as "50%\nOFF", since toInt
            // drops the fraction.
            val percent =
                ((1 - priceMicros.toFloat() / (first?.priceAmountMicros ?: 1L)) * 100).toInt()
            binding.g.visibility = View.VISIBLE
            binding.g.text = "${percent}%\nOFF"
        }
        val discountStartStamp =
            MmkvStore.getLong(
                "new_user_discount_start_stamp",
                System.currentTimeMillis()
            )
        val debug = BillingSkus.DEBUG
        if (debug) {
            Log.d("goods_fa", "当前时间:${DateUtils2.formatDate(System.currentTimeMillis(), DateUtils2.DEFAULT_PATTERN)}")
            Log.d("goods_fa", "24小时优惠开始的时间:${DateUtils2.formatDate(discountStartStamp, DateUtils2.DEFAULT_PATTERN)}")
        }
        // Milliseconds elapsed since the new-user discount start read from MmkvStore.
        val currentMillis = System.currentTimeMillis() - discountStartStamp
        val offerDays: Pair2<Int, Int>?
        if (currentMillis <= 24 * 60 * 60 * 1000L) {
            if (debug) {
                Log.d("goods_fa", "24小时优惠之内")
            }
            // Within the first 24 hours (86,400,000 ms) no day counter is shown.
            offerDays = null
        } else {//超过了24小时，显示超出多少天
            // The moment the 24-hour window ends, and below it the local midnight that begins the
            // calendar day containing that moment.
            val after24Hour = discountStartStamp + 24 * 60 * 60 * 1000L
            val calendar = Calendar.getInstance()
            calendar.time = Date(after24Hour)
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            val day = calendar[Calendar.DAY_OF_MONTH]

            val calendar1 = Calendar.getInstance()
            calendar1[year, month, day, 0, 0] = 0
            val zeroSeconds =
                calendar1.timeInMillis//明天零点的时间戳
            if (debug) {
                Log.d("goods_fa", "24小时优惠开始的时间+24h:${DateUtils2.formatDate(after24Hour, DateUtils2.DEFAULT_PATTERN)}")
                Log.d(
                    "goods_fa", "第二天零点时间:${zeroSeconds},to format:${DateUtils2.formatDate(zeroSeconds, DateUtils2.DEFAULT_PATTERN)}"
                )
            }
            // after24Hour1 is how far into its day the window ended, so 48 h minus it is the span
            // from the start to the first midnight after the window; currentMillis1 is time past
            // that midnight. Example: start day 1 20:00, window ends day 2 20:00, 48 − 20 = 28 h;
            // at day 3 10:00 elapsed is 38 h, so currentMillis1 is 10 h and dayIndex 0.
            val after24Hour1 = after24Hour - zeroSeconds
            val leftHours = 24 * 60 * 60 * 1000L - after24Hour1
            val currentMillis1 = currentMillis - (48 * 60 * 60 * 1000L - after24Hour1)
            val dayIndex = currentMillis1 / (24 * 60 * 60 * 1000L)
            if (debug) {
                Log.d(
                    "goods_fa",
                    "第二天剩余的时间:${UtilityHub.formatDuration((leftHours * 1000L))},从优惠开始已经过去的时间:${UtilityHub.formatDuration((currentMillis * 1000L))}"
                )
                Log.d("goods_fa", "after24Hour - currentMillis:${UtilityHub.formatDuration((after24Hour1 * 1000L))}")
                Log.d("goods_fa", "totalHours:${currentMillis1},dayIndex:${dayIndex}")
            }
            // spanDay counts calendar days with the start day as day 1: the example gives 3 + 0 =
            // 3, and day 4 10:00 gives 62 − 28 = 34 h, dayIndex 1, day 4; before the first
            // midnight after the window currentMillis1 is not positive and day 2 is used.
            val spanDay: Int
            val spanHour: Int
            if (currentMillis1 > 0L) {
                spanDay = (3 + dayIndex).toInt()
                spanHour = (dayIndex + 1L).toInt()
            } else {
                spanHour = 0
                spanDay = 2
            }
            if (debug) {
                Log.d("goods_fa", "第${spanDay}天")
            }
            // Only the second value, the day number, is displayed below.
            offerDays = Pair2(spanHour, spanDay)
        }
        if (offerDays != null) {
            binding.e.visibility = View.VISIBLE
            binding.e.text = context?.getString(R.string.txt_days_offer, offerDays.second)
        }
    }
}
