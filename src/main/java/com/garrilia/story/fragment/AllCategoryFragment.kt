/*
 * Shows the loaded story categories as swipeable pages with a tab strip, one page per category.
 * initView asks the presenter to load categories, and the presenter answers through the
 * SelectionCallbacks methods: either a load state for the reload layout, or onItemsAdded with the
 * data. onItemsAdded rebuilds the page fragments, pager adapter and TabLayoutMediator from scratch
 * each time, then picks a default page. fragments and shownCategories are filled in the same
 * order, so a pager position indexes both, and ViewpagerCallback relies on that to log and track
 * the selected category.
 */
package com.garrilia.story.fragment

import renvolix.TempListTask
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.garrilia.story.adapter.ViewPager2FragmentPagerAdapter2
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentAllCategoryBinding
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.StoryCategory
import com.garrilia.story.statistics.logShow
import renvolix.AppContextHolder
import renvolix.CategoryRepository
import renvolix.SelectionCallbacks
import renvolix.ClickTracker
import renvolix.LoadState
import renvolix.ExperimentConfig
import renvolix.TaggedDispatcher
import renvolix.ViewBindingDelegate

class AllCategoryFragment : BaseMVPFragment(), SelectionCallbacks {

    private val binding by ViewBindingDelegate(this, FragmentAllCategoryBinding::bind)
    /**
     * Created in initPresenters; while it is still null, every presenter?.loadCategories() call
     * here does nothing.
     */
    private var presenter: CategoryRepository? = null
    private var pagerAdapter: ViewPager2FragmentPagerAdapter2? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * One instance is kept so onItemsAdded can unregister and re-register it without adding a
     * duplicate callback on each reload.
     */
    private val pageChangeCallback = ViewpagerCallback()

    override fun getLayoutId() = R.layout.fragment_all_category

    override fun initView() {
        // The reload button reruns the same category load as the first request below.
        binding.reloadNetParent.setReloadOnclickListener { presenter?.loadCategories() }
        presenter?.loadCategories()

        // Pushes the tab strip down by the system "status_bar_height" dimension; the margin is
        // changed only when the params are margin params.
        val layoutParams = binding.tabLayout.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            val resources = AppContextHolder.getContext().resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            val height = resources.getDimensionPixelSize(resourceId)
            layoutParams.topMargin = height
        }
        binding.tabLayout.layoutParams = layoutParams
    }

    override fun initPresenters() {
        presenter = CategoryRepository().also {
            attachPresenter(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-posts work to the visible page's list on resume; getOrNull returns null for a
        // position with no fragment, such as before any data has arrived.
        val position = binding.vpContainer.currentItem
        if (position >= 0) {
            val f = fragments.getOrNull(position)
            if (f is SubCategoryFragment && f.view != null) {
                // Only a SubCategoryFragment whose view exists gets the task, since its binding is
                // used here.
                f.binding.templateList.post(TempListTask(f, 1))
            }
        }
    }

    override fun showContent() {
        binding.reloadNetParent.setLayoutState(LoadState.DATA)
    }

    override fun showLoading() {
        binding.reloadNetParent.setLayoutState(LoadState.LOADING)
    }

    override fun showEmpty() {
        binding.reloadNetParent.setLayoutState(LoadState.EMPTY)
    }

    override fun showError() {
        binding.reloadNetParent.setLayoutState(LoadState.ERROR)
    }

    override fun showNoNetwork() {
        binding.reloadNetParent.setLayoutState(LoadState.NO_NET)
    }

    /**
     * Parallel lists, one entry per category in load order: fragments[i] is the page for
     * shownCategories[i].
     */
    private val fragments = arrayListOf<Fragment>()
    private var categories: ArrayList<StoryCategory>? = null
    @JvmField
    val shownCategories = arrayListOf<StoryCategory>()

    override fun onItemsAdded(data: ArrayList<StoryCategory>) {
        // Both lists are cleared first so a repeated load replaces the pages instead of appending
        // to them.
        categories = data
        fragments.clear()
        shownCategories.clear()

        categories?.forEachIndexed { index, category ->
            var handled = false
            // A null name becomes an empty string, which never contains "tiktok", so that category
            // falls through to SubCategoryFragment.
            val name = category.classifyName?.lowercase().orEmpty()
            if (name.contains("tiktok")) {
                SystemClock.elapsedRealtime()

                val showCondition =
                    ExperimentConfig.getInt("fPT1cHO", 1) == 1

                if (showCondition) {
                    val fragment = TTFragment()
                    fragment.arguments = Bundle().apply {
                        putParcelable("data", category)
                        putInt("index", index)
                        putString("from", "classification_2")
                        putString("funnel_from", category.classifyId.toString())
                        putString("flag", null)
                    }
                    fragments.add(fragment)
                    shownCategories.add(category) // 将显示的分类添加到列表
                    handled = true
                }
            }

            // Every category not given a TTFragment (other names, or the flag turned off) gets a
            // SubCategoryFragment in share mode, so each category yields exactly one page.
            if (!handled) {
                if (category.classifyId == -1002L) {
                    fragments.add(
                        SubCategoryFragment.newInstance(
                            category, index, "-1002", null
                        ).apply { shareMode = true })
                    shownCategories.add(category) // 将显示的分类添加到列表
                } else {
                    fragments.add(
                        SubCategoryFragment.newInstance(
                            category, index, category.classifyId.toString(), null
                        ).apply { shareMode = true })
                    shownCategories.add(category) // 将显示的分类添加到列表
                }
            }
        }

        binding.tabLayout.visibility = View.VISIBLE
        // The old mediator is detached before a new one is built, because the same TabLayout and
        // ViewPager2 are bound again on each load.
        tabLayoutMediator?.detach()
        tabLayoutMediator =
            TabLayoutMediator(binding.tabLayout, binding.vpContainer, true,
                TaggedDispatcher(this, 6))
        pagerAdapter =
            activity?.let { ViewPager2FragmentPagerAdapter2(it, fragments) }
        binding.vpContainer.offscreenPageLimit = 1 // 缓存量为1
        binding.vpContainer.adapter = pagerAdapter
        binding.vpContainer.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.vpContainer.registerOnPageChangeCallback(pageChangeCallback)

        // 默认选中 -1002 分类；找不到时选中第 1 页，分类列表为 null 时选中第 0 页
        val defaultPosition = categories?.let { list ->
            list.indexOfFirst { it.classifyId == -1002L }.takeIf { it >= 0 } ?: 1
        } ?: 0
        // Jumps to the default page without a scroll animation; for example ids [3, -1002, 7] give
        // position 1.
        binding.vpContainer.setCurrentItem(defaultPosition, false)
        // Attached only after the adapter and current item are set, so the tabs are built from the
        // new pages.
        tabLayoutMediator?.attach()
    }

    inner class ViewpagerCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // 从已显示的分类列表中获取数据
            shownCategories.getOrNull(position)?.let { category ->
                logShow("pg_classify", id = category.classifyId.toString())
                // Hides the new-count badge on the selected tab; any missing tab, custom view or
                // badge view skips the step.
                binding.tabLayout.getTabAt(position)?.customView?.findViewById<View>(R.id.tv_new_num)?.visibility =
                    View.GONE
                // The tracker singleton is created on first use only while tracking is enabled;
                // for example classifyId 12 records "classify_12".
                val tracker = if (!ClickTracker.enabled) {
                    null
                } else {
                    if (ClickTracker.instance == null) {
                        ClickTracker.instance = ClickTracker()
                    }
                    ClickTracker.instance
                }
                tracker?.track("classify_" + category.classifyId)
            }
        }
    }
}
