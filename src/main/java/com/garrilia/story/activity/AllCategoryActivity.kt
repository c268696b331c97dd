/*
 * Shows every story category as a tab over a ViewPager2 of SubCategoryFragment pages. handleIntent
 * stores the requested category id, name and funnel values. initView asks the CategoryRepository
 * presenter made in createPresenters to load, and the show callbacks switch the state layout. When
 * the list arrives, onItemsAdded builds one page per category, picks the starting page and
 * attaches the tab mediator. ViewpagerCallback then logs each selected page and hides its tab's
 * new badge.
 */
package com.garrilia.story.activity

import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.garrilia.story.adapter.ViewPager2FragmentPagerAdapter2
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.ActivityAllCategoryBinding
import com.garrilia.story.base.activity.BaseMVPActivity
import com.garrilia.story.bean.StoryCategory
import com.garrilia.story.fragment.SubCategoryFragment
import com.garrilia.story.statistics.logShow
import renvolix.AllCategoryBinder
import renvolix.CategoryRepository
import renvolix.LoadState
import cloud.RemoteConfig
import renvolix.TaggedDispatcher
import renvolix.SelectionCallbacks
import renvolix.FragmentExtensionsKt
import java.util.ArrayList
import java.util.Locale

class AllCategoryActivity : BaseMVPActivity(), SelectionCallbacks {

    val bindingLazy: Any = FragmentExtensionsKt.lazyViewModel(this, AllCategoryBinder.FACTORY)

    val custom: ActivityAllCategoryBinding
        get() = (bindingLazy as kotlin.Lazy<*>).value as ActivityAllCategoryBinding

    /**
     * Pages and their categories sit at the same indices, so ViewpagerCallback can find the
     * category of a selected page.
     */
    val all: ArrayList<Fragment> = ArrayList()
    val theDetail: MutableList<StoryCategory> = ArrayList()
    var theCount: ArrayList<StoryCategory>? = null
    /**
     * -1 means no category was requested; onItemsAdded may fill it from the name or from remote
     * config.
     */
    var catLocalId: Long = -1L

    var theCate: String? = null
    var theSrc: String? = null
    var theMod: String? = null
    var thePage: CategoryRepository? = null
    var subCate: TabLayoutMediator? = null
    var selectedPosition: ViewPager2FragmentPagerAdapter2? = null
    var catTabSelector: ViewpagerCallback? = null

    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.translucent)
            .navigationBarColor(R.color.theme_black)
            .autoDarkModeEnable(true)
            .titleBarMarginTop(custom.backView).init()
    }

    override fun initView() {
        thePage?.loadCategories()
        custom.backView.setOnClickListener { finish() }
    }

    override fun handleIntent(intent: Intent, isFromNewIntent: Boolean) {
        catLocalId = intent.getLongExtra("categoryId", -1L)
        theCate = intent.getStringExtra("classifyName")
        theSrc = intent.getStringExtra("funnel_from")
        theMod = intent.getStringExtra("flag")
    }

    override fun createPresenters() {
        thePage =
            CategoryRepository()
        attachPresenter(thePage)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_all_category
    }

    override fun showError() {
        custom.stateLayout.setLayoutState(LoadState.ERROR)
    }

    override fun showNoNetwork() {
        custom.stateLayout.setLayoutState(LoadState.NO_NET)
    }

    override fun showEmpty() {
        custom.stateLayout.setLayoutState(LoadState.EMPTY)
    }

    override fun showContent() {
        custom.stateLayout.setLayoutState(LoadState.DATA)
    }

    override fun showLoading() {
        custom.stateLayout.setLayoutState(LoadState.LOADING)
    }

    override fun onItemsAdded(
        result: ArrayList<StoryCategory>
    ) {
        // Results that arrive while the activity is closing are dropped.
        if (isFinishing || isDestroyed) {
            return
        }
        theCount = result
        // Find first category that matches classifyName and set catLocalId
        if (catLocalId == -1L && !theCate.isNullOrEmpty()) {
            val targetName = theCate ?: ""
            catLocalId = theCount?.find {
                it.classifyName?.lowercase(Locale.ROOT) == targetName.lowercase(Locale.ROOT)
            }?.classifyId ?: -1L
        }
        // Both lists are cleared first, so a second delivery rebuilds the pages rather than
        // appending to them.
        all.clear()
        theDetail.clear()
        theCount?.forEachIndexed { index, detail ->
            theDetail.add(detail)
            // Only the requested category's page gets the funnel source and flag; every other page
            // gets null.
            if (detail.classifyId == catLocalId) {
                all.add(
                    SubCategoryFragment.newInstance(detail, index, theSrc, theMod)
                )
            } else {
                all.add(
                    SubCategoryFragment.newInstance(detail, index, null, null)
                )
            }
        }
        custom.tabLayout.visibility = View.VISIBLE
        subCate = TabLayoutMediator(
            custom.tabLayout,
            custom.viewPager,
            true,
            TaggedDispatcher(this, 5)
        )
        selectedPosition = ViewPager2FragmentPagerAdapter2(
            this, all
        )
        val count = theCount
        custom.viewPager.setOffscreenPageLimit(1)
        custom.viewPager.setAdapter(selectedPosition)
        // The old callback is removed before a new one is registered, so repeated loads don't log
        // each page twice.
        catTabSelector?.let { custom.viewPager.unregisterOnPageChangeCallback(it) }
        catTabSelector = ViewpagerCallback()
        catTabSelector?.let { custom.viewPager.registerOnPageChangeCallback(it) }
        val index = if (count == null) {
            0
        } else {
            // Without a requested category, fall back to the remotely configured default
            if (catLocalId == -1L) {
                SystemClock.elapsedRealtime()
                // The remote value is a string parsed as a Long, and a non-numeric value keeps
                // -1001. It is set after the pages are built, so that page gets no funnel values.
                var defaultId = -1001L
                try {
                    val value = RemoteConfig.getString("bG7wdQQ", (-1001L).toString())
                    if (value != null) {
                        defaultId = value.toLong()
                    }
                } catch (e: Exception) {
                    // Keep the built-in default when the configured value is unusable
                }
                catLocalId = defaultId
            }
            // With ids [3, 7, 9] and catLocalId 7, the screen starts on page 1. An id not in the
            // list gives -1, which takeIf rejects, so the screen starts on page 0.
            count.indexOfFirst { detail ->
                catLocalId == detail.classifyId
            }.takeIf { idx -> idx in count.indices } ?: 0
        }
        // The page is set without animation before the mediator attaches, so the tabs open on the
        // chosen page.
        custom.viewPager.setCurrentItem(index, false)
        // Synchronize TabLayout and ViewPager2
        subCate?.attach()
    }

    inner class ViewpagerCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val activity = this@AllCategoryActivity
            // The bounds check skips any position with no category behind it.
            if (position in activity.theDetail.indices) {
                logShow(
                    "pg_classify",
                    id = activity.theDetail[position].classifyId.toString()
                )

                // Clear the "new" message dot when tab is selected
                activity.custom.tabLayout.getTabAt(position)?.customView?.let { tabView ->
                    tabView.findViewById<View>(R.id.tv_new_num)?.visibility = View.GONE
                }
            }
        }
    }
}
