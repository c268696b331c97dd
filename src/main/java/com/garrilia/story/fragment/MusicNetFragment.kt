/*
 * Shows network music categories as tabs over a ViewPager2, with one MusicListFragment page per
 * category. initPresenters attaches a ClassifyParams presenter, wires the state layout's reload
 * click and fills in the source credit. onViewReady then launches MusicLoadCoroutine through that
 * presenter. The show* methods switch the state layout between loading, data, error, empty and
 * no-network, and the credit text is visible only in the data state. onBindData builds the pages
 * and tab titles and then attaches a TabLayoutMediator.
 */
package com.garrilia.story.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayoutMediator
import com.garrilia.story.adapter.ViewPager2FragmentPagerAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentMusicNetBinding
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.MusicCategory
import com.garrilia.story.statistics.logShow
import renvolix.ClassifyParams
import renvolix.LazyTask
import renvolix.LoadState
import renvolix.MusicLoadCoroutine
import renvolix.MusicNetView
import renvolix.RuleFileLoader
import renvolix.ViewBindingDelegate
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 网络音乐
 */
class MusicNetFragment : BaseMVPFragment(), MusicNetView {
    @JvmField
    var presenter: ClassifyParams? = null

    val binding: FragmentMusicNetBinding by ViewBindingDelegate(this, FragmentMusicNetBinding::bind)

    override fun getLayoutId(): Int = R.layout.fragment_music_net

    override fun onViewReady() {
        // The coroutine is given the presenter itself; if initPresenters has not run, nothing is
        // loaded.
        presenter?.let { it.launch(MusicLoadCoroutine(it, null) as Function2<CoroutineScope, Continuation<Unit>, Any?>) }
    }

    override fun initPresenters() {
        presenter = ClassifyParams().apply { attachPresenter(this) }
        binding.stateLayout.setReloadOnclickListener(LazyTask(this, 16))

        // Formats the music_indicator string with the source site's name.
        binding.tvIndicator.text =
            String.format(getString(R.string.music_indicator), "audionautix.com")
    }

    override fun showError() {
        binding.stateLayout.setLayoutState(LoadState.ERROR)
        binding.tvIndicator.visibility = View.GONE
    }

    override fun showNoNet() {
        binding.stateLayout.setLayoutState(LoadState.NO_NET)
        binding.tvIndicator.visibility = View.GONE
    }

    override fun showData() {
        binding.stateLayout.setLayoutState(LoadState.DATA)
        binding.tvIndicator.visibility = View.VISIBLE
    }

    override fun showLoading() {
        binding.stateLayout.setLayoutState(LoadState.LOADING)
        binding.tvIndicator.visibility = View.GONE
    }

    override fun showEmpty() {
        binding.stateLayout.setLayoutState(LoadState.EMPTY)
        binding.tvIndicator.visibility = View.GONE
    }

    fun onBindData(data: ArrayList<MusicCategory>) {
        if (DEBUG) {
            Log.d("MusicNetFragment", "onBindData data:$data")
        }

        // The tabs and pager are made visible on the first bind and stay visible on later binds.
        if (binding.tabLayout.visibility != View.VISIBLE) {
            binding.tabLayout.visibility = View.VISIBLE
        }
        if (binding.viewPager.visibility != View.VISIBLE) {
            binding.viewPager.visibility = View.VISIBLE
        }

        val stringList = ArrayList<String>()
        val list = ArrayList<Fragment>()
        // Each category adds one tab title and one page at the same index, and a null classifyName
        // becomes an empty title, so titles and pages stay aligned. Each page receives the
        // category as "data", its position as "index" and an empty "from".
        for ((index, picBg) in data.withIndex()) {
            picBg.classifyName?.let {
                stringList.add(it)
            } ?: stringList.add("")

            val fragment = MusicListFragment()
            val extras = Bundle()
            extras.putParcelable("data", picBg)
            extras.putInt(
                "index",
                index
            )//在这里将数据和索引传递指定的Fragment 中 便于获取
            extras.putString("from", "")
            fragment.arguments = extras
            list.add(fragment)
        }

        binding.viewPager.run {
            // The limit equals the page count, so every page is kept alive; for example, 6
            // categories keep 6 pages.
            offscreenPageLimit = list.size
            adapter = ViewPager2FragmentPagerAdapter(list, this@MusicNetFragment)
        }

        // The true argument is autoRefresh, so the tabs are rebuilt when the pager's adapter
        // changes. The tab titles come from stringList.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, true, RuleFileLoader(1, stringList)).attach()
        // A "pg_music" show event is logged after every bind.
        logShow(
            "pg_music"
        )
    }

    companion object {
        /**
         * The debug flag is read once, when the class is loaded.
         */
        private val DEBUG = AppConfig.DEBUG

        /** The delegated binding property, as the Java tab strategy (RuleFileLoader 1) names it. */
        @JvmField
        val bindingProperties: Array<renvolix.FragmentField> = arrayOf(
            renvolix.PropertyReference(MusicNetFragment::class.java, "binding", "getBinding()Lcom/garrilia/story/android/databinding/FragmentMusicNetBinding;")
        )
    }
}
