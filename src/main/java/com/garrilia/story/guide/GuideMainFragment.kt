/*
 * Runs a three-page onboarding pager and, when a remote switch reads 1, turns its last page into a
 * yearly-subscription offer. initView builds three GuideSubFragments and opens a BindingHolder
 * whose callback routes billing events back to this fragment. It also registers a page callback
 * that lays out the step button while scrolling, passes scroll progress to the title and subtitle
 * views and, once, sets up the offer and queries the yearly SKU. Product details fill the price
 * texts, each purchased product is logged, and a non-empty purchase list moves SplashActivity on
 * to the main screen. Dragging past the last page calls showFreeLottie.
 */
package com.garrilia.story.guide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.SystemClock
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.garrilia.story.SplashActivity
import com.garrilia.story.adapter.ViewPager2FragmentPagerAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentGuideMainBinding
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.GuideInfoBean
import com.garrilia.story.statistics.logNewGuide
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.statistics.logShow
import renvolix.BillingHelper
import renvolix.BillingListener
import renvolix.BillingUtils
import renvolix.BindingHolder
import renvolix.ScreenUtils
import renvolix.StoryUtils
import renvolix.DownloadCallback
import renvolix.GuideBillingCallback
import renvolix.GuideClickListener
import renvolix.SubscriptionReCheckPresenter
import renvolix.AdsController
import renvolix.MmkvStore
import renvolix.BillingSkus
import renvolix.PurchaseReporter
import cloud.RemoteConfig
import renvolix.ViewBindingDelegate

class GuideMainFragment : BaseMVPFragment(), BillingListener, AdsController {


    /**
     * Index of the selected page, set in onPageSelected; the scroll callback compares it with
     * fragments.size - 1 to detect the last page, and idle scrolls use it to settle the text
     * views.
     */
    var currentPage = 0

    var dataPresenter: SubscriptionReCheckPresenter<AdsController>? = null
    /**
     * Stays null until initPresenters runs, so the SKU query in onPageSelected is skipped through
     * its ?. call before then.
     */
    var subscribePresenter: BillingHelper? = null
    val fragments: ArrayList<GuideSubFragment> = ArrayList()


    /**
     * Created and connected in initView only when a context exists, and disconnected in onDestroy.
     */
    var billingClient: BindingHolder? = null

    /**
     * Holds the first entry of the most recent non-empty product details list.
     */
    var productDetails: ProductDetails? = null

    /**
     * arrowLoaded is set before the decode starts, so the arrow is decoded at most once per
     * fragment, even if decoding or rotating it fails.
     */
    var arrowBitmap: Bitmap? = null
    var arrowLoaded = false

    /**
     * Reset on each onResume so onStop can log how long the guide stayed visible.
     */
    var startTime:Long = 0L

    /**
     * Sent as the from value of every iap log entry.
     */
    val source: String = "lead"

    val binding: FragmentGuideMainBinding by ViewBindingDelegate(this, FragmentGuideMainBinding::bind)

    override fun getLayoutId(): Int {
        return R.layout.fragment_guide_main
    }

    override fun initView() {
        val guideBean = GuideInfoBean(
            R.string.guide_page_title_1,
            R.string.guide_page_subtitle_1,
            R.raw.start_boot_1
        )
        val f = GuideSubFragment.newGuideFragment(guideBean)
        fragments.add(f)
        fragments.add(GuideSubFragment.newGuideFragment(GuideInfoBean(R.string.guide_page_title_2, R.string.guide_page_subtitle_2, R.raw.start_boot_2)))
        fragments.add(GuideSubFragment.newGuideFragment(GuideInfoBean(R.string.guide_page_title_3, R.string.guide_page_subtitle_3, R.raw.start_boot_3)))

        // Without a context, no billing holder is created and billingClient stays null.
        context?.let {
            val c = BindingHolder(it)
            c.callback = GuideBillingCallback(this@GuideMainFragment)
            c.connect()
            billingClient = c
        }
        val privacy = resources.getString(R.string.setting_terms_use)
        val privacy2 = resources.getString(R.string.setting_privacy)
        val l = getString(R.string.guide_for_service_privacy)
        // The format string receives the terms label and the privacy label in that order. The same
        // two labels go to linkifyText so it can find them again in the formatted text.
        val txt = String.format(l, privacy , privacy2)
        StoryUtils.linkifyText(binding.n, txt, privacy, privacy2)
        binding.h.text = binding.h.text.toString().lowercase()
        // GuideClickListener tells its clicks apart by the index passed with the fragment: 0 and 1
        // here, and 2 to 5 once the offer is set up.
        binding.h.setOnClickListener(GuideClickListener(this, 0))
        binding.f.setOnClickListener(GuideClickListener(this, 1))
        // A limit of 3 with three pages keeps every guide page alive while the user swipes.
        binding.j.offscreenPageLimit = 3
        binding.j.adapter = ViewPager2FragmentPagerAdapter(fragments, this)
        binding.i.itemCount = 3
        binding.e.setTextList(
            arrayListOf(
                getString(R.string.guide_page_title_1),
                getString(R.string.guide_page_title_2),
                getString(R.string.guide_page_title_3)
            )
        )

        binding.d.setTextList(
            arrayListOf(
                getString(R.string.guide_page_subtitle_1),
                getString(R.string.guide_page_subtitle_2),
                getString(R.string.guide_page_subtitle_3)
            )
        )
        binding.f.text = getString(R.string.text_next)
        binding.j.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Holds the latest scroll state so onPageScrolled can tell a user drag from settling
            // or idle scrolls.
            private var lastScrollState = -1
            override fun onPageScrollStateChanged(state: Int) {
                lastScrollState = state
                // When scrolling stops, both text views are given currentPage to settle on, so no
                // partial offset from the last scroll frame remains.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    binding.e.correctPosition(currentPage)
                    binding.d.correctPosition(currentPage)
                }
            }
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Lay out the button's text and arrow for the current scroll progress
                val iView = binding.f
                val rect = iView.bgRect
                iView.mode = position
                // The filled width is a per-page base plus the scrolled pixels times ratio.
                // Example: with a measured width of 300 on page 1, the base is 200, and a 50-pixel
                // offset with a ratio of 0.5 adds 25, giving 225.
                val paddingDistance = positionOffsetPixels * iView.ratio
                val shiftValue = when (position) {
                    0 -> (iView.measuredWidth / 3f)
                    1 -> (iView.measuredWidth * 2 / 3f)
                    else -> iView.measuredWidth.toFloat()

                }
                rect.set(0f, 0f, shiftValue + paddingDistance, iView.measuredHeight.toFloat())
                val textGap = iView.padding
                val textBounds = iView.textBounds
                iView.textPaint.getTextBounds(iView.text, 0, iView.text.length, textBounds)
                // Without a bitmap, the text is centered alone in the filled rectangle; with one,
                // text and icon are centered as a group.
                var startContentHorizontal = (rect.width() - textBounds.width()) / 2

                iView.bitmap?.let {
                    val needWidth = textBounds.width() + textGap + it.width
                    // In left-to-right layouts the icon x is taken from the text-only centered
                    // start. Example: width 225, text 100, gap 10, icon 20 puts the icon at 62.5 +
                    // 100 + 10 = 172.5, and the text start then becomes (225 - 130) / 2 = 47.5. In
                    // RTL the icon starts at 47.5 and the text at 47.5 + 20 + 10 = 77.5.
                    var startHorizontal = startContentHorizontal + textBounds.width() + textGap
                    startContentHorizontal = (rect.width() - needWidth) / 2
                    if (iView.resources?.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                        startHorizontal = (rect.width() - needWidth) / 2
                        startContentHorizontal = it.width + startHorizontal + textGap
                    }
                    val iconTop = (rect.height() - it.height) / 2
                    iView.bitmapRect.set(startHorizontal, iconTop, it.width + startHorizontal, it.height + iconTop)
                }
                val startContentVertical = (rect.height() - textBounds.height()) / 2
                // textBounds is reused as the drawing rectangle: after measuring, it is moved to
                // the computed start and keeps its width and height.
                textBounds.set(
                    startContentHorizontal.toInt(),
                    startContentVertical.toInt(),
                    (textBounds.width() + startContentHorizontal).toInt(),
                    (textBounds.height() + startContentVertical).toInt()
                )
                iView.invalidate()
                binding.e.onPageScrolled(positionOffset, position, positionOffsetPixels)
                binding.d.onPageScrolled(positionOffset, position, positionOffsetPixels)
                // State 1 is SCROLL_STATE_DRAGGING. An offset of exactly zero while dragging on
                // the last page means the pager cannot move further, which calls showFreeLottie
                // unless the remote value is 1.
                if (lastScrollState == 1 && positionOffset == 0f && positionOffsetPixels == 0) {
                    if (currentPage == fragments.size - 1) {
                        SystemClock.elapsedRealtime()
                        if (RemoteConfig.getInt("WaZhS5h", 0) != 1) {
                            showFreeLottie(true)

                        }
                    }
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
                binding.i.currentIndex = position
                binding.i.invalidate()
                // The button reads next on the first two pages and start-now on any later page;
                // each selection also logs a show event for its page.
                val rightButton: String
                when (position) {
                    0 -> {
                        logNewGuide("video_guide1", "show")
                        rightButton = resources.getString(R.string.text_next)
                    }
                    1 -> {
                        logNewGuide("video_guide2", "show")
                        rightButton = resources.getString(R.string.text_next)
                    }
                    else -> {
                        logNewGuide("video_guide3", "show")
                        rightButton = resources.getString(R.string.start_now)
                    }
                }
                SystemClock.elapsedRealtime()
                // With the remote value at 1, the first two pages hide binding.c and binding.g and
                // clear the button bitmap. The last page shows them with the arrow bitmap and logs
                // pg_lead. Any other value keeps binding.c gone.
                if (RemoteConfig.getInt("WaZhS5h", 0) == 1) {
                    if (position == 0 || position == 1) {
                        binding.c.visibility = View.INVISIBLE
                        binding.g.visibility = View.GONE
                        binding.f.setBitmap(null)
                    } else {
                        binding.c.visibility = View.VISIBLE
                        binding.g.visibility = View.VISIBLE
                        binding.f.setBitmap(arrowBitmap)
                        logShow("pg_lead")
                    }

                    // This block runs only on the first selection that sees the switch at 1. The
                    // listeners, the constraint change and the SKU query are therefore applied
                    // once, not on every page change.
                    if (!arrowLoaded ) {
                        arrowLoaded = true
                        context?.let {
                            arrowBitmap = BitmapFactory.decodeResource(
                                it.resources,
                                R.drawable.ic_guide_sub_arrow
                            )
                            arrowBitmap?.let { b ->
                                if (resources.configuration?.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                                    val cultureMatrix = Matrix()
                                    cultureMatrix.postRotate(180f)
                                    arrowBitmap = try {
                                        Bitmap.createBitmap(
                                            b,
                                            0,
                                            0,
                                            b.width,
                                            b.height,
                                            cultureMatrix,
                                            true
                                        )
                                    } catch (e: Exception) {
                                        null
                                    }
                                }
                            }
                        }
                        binding.g.setOnClickListener(GuideClickListener(this@GuideMainFragment, 2))
                        binding.p.setOnClickListener(GuideClickListener(this@GuideMainFragment, 3))
                        binding.m.setOnClickListener(GuideClickListener(this@GuideMainFragment, 4))
                        binding.o.setOnClickListener(GuideClickListener(this@GuideMainFragment, 5))
                        // binding.f is re-anchored to sit above cl_guide_sub with a 12dp margin.
                        val layoutParams = binding.f.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.bottomToTop = R.id.cl_guide_sub
                        layoutParams.bottomMargin = ScreenUtils.dpToPx(12f)
                        binding.n.visibility = View.INVISIBLE
                        binding.h.visibility = View.GONE
                        // Asks only for the yearly SKU from BillingSkus.getYearlySku(true), with
                        // an empty second list.
                        subscribePresenter?.querySkuDetails(mutableListOf(BillingSkus.getYearlySku(true)), emptyList(), null)


                    }
                } else {
                    binding.c.visibility = View.GONE
                }
                binding.f.text = rightButton
            }
        })
    }

    /**
     * Attaches both presenters to the base fragment; until this runs, subscribePresenter is null.
     */
    override fun initPresenters() {
        subscribePresenter = BillingHelper()
        dataPresenter = SubscriptionReCheckPresenter<AdsController>()
        super.attachPresenter(subscribePresenter!!)
        super.attachPresenter(dataPresenter!!)
    }

    override fun onViewReady() {
        logShow("guide_show")
    }

    /**
     * When the second remote switch is 1, the first_sub_cold flag is stored. If the host is
     * SplashActivity, the container is replaced with a FreeLottieFragment unless one with that tag
     * already exists. commitAllowingStateLoss lets the transaction go through even after state is
     * saved. With any other value, a SplashActivity host plays its boot animation instead. A
     * different host gets no screen change, though the flag is still stored.
     */
    fun showFreeLottie(animated: Boolean) {
        SystemClock.elapsedRealtime()
        if (RemoteConfig.getInt("1GGCfC3", 0) == 1) {
            MmkvStore.putValue(true, "first_sub_cold")
            if (activity is SplashActivity) {
                val splashActivity = activity as SplashActivity
                val fragment = splashActivity.supportFragmentManager
                if (fragment.findFragmentByTag("FreeLottieFragment") == null) {
                    fragment.beginTransaction().replace(R.id.mFlContainer, FreeLottieFragment(), "FreeLottieFragment").commitAllowingStateLoss()

                }
            }
        } else {
            if (activity is SplashActivity) {
                (activity as SplashActivity).playBootAnimation()
            }
        }
        // animated is true on the drag-past-end path, and only then is start_now logged.
        if (animated) {
            logNewGuide("video_guide3", "start_now")
        }



    }

    /**
     * The fromScene value is passed as the state code to onItemsChanged, so these purchases are
     * logged as restores.
     */
    override fun onPurchaseResult(purchaseType: String, purchases: List<Purchase>?, fromScene: Int) = onItemsChanged(fromScene, purchases)

    /**
     * The restored flag reaches onBatchUpdated, which does not use it.
     */
    override fun onPurchases(purchases: List<Purchase>?, restored: Boolean) = onBatchUpdated(purchases, restored)

    override fun onBatchUpdated(items: List<*>?, flag: Boolean) {
        // Any non-empty list moves the splash on to the main screen; a null or empty list, or a
        // host other than SplashActivity, does nothing.
        if (!items.isNullOrEmpty() && activity is SplashActivity) {
            (activity as SplashActivity).navigateToMain()
        }
    }

    /**
     * Only the first product is used. If no free period can be parsed, the trial count falls back
     * to "3". The early return keeps the offer views visible; a null or empty list hides the price
     * and offer views instead.
     */
    override fun onPurchases(detailsList: List<ProductDetails>?) {
        detailsList?.run {
            if (isNotEmpty()) {
                val tem = get(0)
                productDetails = tem
                tem?.let {
                    val buildOfferDetails =
                        BillingUtils.buildOfferDetails(it)
                    val freeCount =
                        BillingUtils.parseDurationDays(buildOfferDetails?.freeBillingPeriod) ?: "3"
                    binding.q.text = context?.getString(R.string.day_free_trial, freeCount) +
                            "," + context?.getString(
                        R.string.txt_pro_after_dis_each_year_new,
                        buildOfferDetails?.formattedPrice
                    )
                    binding.l.text = getString(
                        R.string.commodity_subscription_instructions1,
                        buildOfferDetails?.formattedPrice,
                        getString(R.string.time_unit_year), getString(R.string.time_unit_year)

                    )
                }
                return
            }
        }
        binding.q.visibility = View.INVISIBLE
        binding.k.visibility = View.INVISIBLE
        binding.r.visibility = View.GONE
        binding.o.visibility = View.GONE
    }

    /**
     * The billing connection is closed when the fragment is destroyed, not when its view is.
     */
    override fun onDestroy() {
        super.onDestroy()
        billingClient?.disconnect()
    }

    override fun onResume() {
        super.onResume()

        logShow("guide")
        startTime = System.currentTimeMillis()
    }

    /**
     * The logged duration covers the time since the latest onResume.
     */
    override fun onStop() {
        super.onStop()

        logShow("guide", duration = System.currentTimeMillis() - startTime)
    }

    /**
     * OK maps to success and USER_CANCELED to cancel; any other code is logged as its number, so a
     * code of 7 becomes "7".
     */
    fun logPurchase(
        purchaseState: Int,
        sku: String, paySource: String,
    ) {
        logOperation(
            "iap",
            from = source,
            category = sku,
            type = paySource,
            resultCode = when (purchaseState) {
                BillingClient.BillingResponseCode.OK -> "success"
                BillingClient.BillingResponseCode.USER_CANCELED -> "cancel"
                else -> purchaseState.toString()
            },
            action = "r_pay"
        )

    }

    /**
     * Subscriptions are reported only for a successful update of the subs type, but every product
     * of every purchase is logged as new whatever the state.
     */
    override fun onPurchaseUpdate(productType: String, purchases: List<*>, products: List<*>?, purchaseState: Int) {
        if (purchaseState ==  BillingClient.BillingResponseCode.OK && productType == "subs") {
            // The casts assume the lists hold Purchase and ProductDetails items.
            PurchaseReporter.reportSubscriptions(purchases as List<Purchase>, products as List<ProductDetails>?)
        }
       purchases.forEach { purchase ->
            (purchase as Purchase).products.forEach { product ->
                logPurchase(
                    purchaseState, product, "new"
                )
            }

        }
    }


    /**
     * Logs one restore entry per product; a null list logs nothing.
     */
    override fun onItemsChanged(purchaseState: Int, purchases: List<*>?) {

        purchases?.forEach { purchase ->
            (purchase as Purchase).products.forEach { product ->
                logPurchase(purchaseState, product, "restore")

            }
        }
    }


}
