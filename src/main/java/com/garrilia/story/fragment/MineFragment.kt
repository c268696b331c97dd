/*
 * Shows the user's stories in a two-column staggered grid, with a story count, an animated empty
 * state, a bottom banner ad and an auto-looping banner. initView inflates the three stubs, builds
 * the adapter and loads the ad. onViewReady then asks the presenter for the stories and registers
 * for EventBus messages, and onDestroyView unregisters. The view-contract callbacks showStoryData,
 * showLoading, onStoryPrepared and onStoryDeleted update the grid, the count and the loading
 * dialog. onStoryDeleted rebuilds the list from the adapter's current stories. onPause stops the
 * banner's loop, and onResume restarts it and reports the banner item being shown.
 */
package com.garrilia.story.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.result.ActivityResult
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.garrilia.story.adapter.CommonBannerAdapter
import com.garrilia.story.adapter.MyStoryAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.FragmentMineBinding
import com.garrilia.story.android.databinding.StubMineBannerBinding
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.statistics.logShow
import com.garrilia.story.zennovik.MakeStoryActivity
import com.garrilia.story.widget.MyStoryGridInset
import renvolix.AdDisplayHelper
import renvolix.CardUtils
import renvolix.DialogUtils
import renvolix.ClickHandler2
import renvolix.CompoundProgressDialog
import renvolix.CoroutineLauncher
import renvolix.EntryPoint
import org.greenrobot.eventbus.EventBus
import renvolix.LazyTask
import renvolix.FragmentJob
import renvolix.MessageEvent
import renvolix.MineDialogCallback
import renvolix.MyStoryDraftPresenter
import renvolix.MyStoryContract
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.MultiActionFunction
import renvolix.SubHelper
import org.greenrobot.eventbus.Subscribe
import renvolix.ViewBindingDelegate
import renvolix.FragmentExtensionsKt
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseMVPFragment(), MyStoryContract.View2 {
    /**
     * Created and attached in initPresenters and null before then, so every use goes through a
     * null-safe call.
     */
    var presenter: MyStoryDraftPresenter? = null
    val binding: FragmentMineBinding by ViewBindingDelegate(this, FragmentMineBinding::bind)

    private var adapter: MyStoryAdapter? = null

    /**
     * Read and cleared in onResume; when it is true, the banner ad is loaded again exactly once.
     */
    private var needsBannerReload = false

    /**
     * Inflated from stubEmpty in initView and null before then, so every use is null-safe.
     */
    private var emptyView: ViewGroup? = null

    /**
     * Root view of the inflated banner stub; StubMineBannerBinding.bind is run on it again each
     * time the banner widget is needed.
     */
    private var bannerStub: View? = null

    private var noticeView: View? = null

    /**
     * Created on the first showLoading that has a context and reused after that; onStoryPrepared
     * dismisses it.
     */
    var loadingDialog: CompoundProgressDialog? = null

    /**
     * Loaded once in initView and reset before each start, so the empty-state slide replays from
     * its first frame.
     */
    private var emptyAnimation: Animation? = null

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun showStoryData(data: List<MyStoryData>?) {
        // A callback can arrive after the view is destroyed, and binding cannot be used without a
        // view lifecycle, so such a call is dropped.
        if (FragmentExtensionsKt.getViewLifecycleOrNull(this) == null) {
            return
        }

        if (AppConfig.DEBUG) {
            Log.d("MineFragment", "finishData list?.size:" + (data?.size.toString()))
        }

        // Null and empty are handled the same way: the grid is hidden, the animated empty view is
        // shown and the count reads "0". The adapter's list is left unchanged in this branch.
        if (data == null || data.isEmpty()) {
            binding.rvStories.visibility = View.GONE
            emptyView?.visibility = View.VISIBLE
            emptyAnimation?.let {
                it.reset()
                emptyView?.startAnimation(it)
            }

            binding.tvStoryCount.text = "0"
        } else {
            binding.rvStories.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
            emptyView?.clearAnimation()

            // The count is the list size, so a 5-item list shows "5" and that list is then
            // submitted to the adapter.
            binding.tvStoryCount.text = data.size.toString()
            adapter?.submitList(data)

            FragmentExtensionsKt.postWhenResumed(this, binding.rvStories, 100L, LazyTask(this, 14))
        }
    }

    override fun onLaunchResult(activityResult: ActivityResult?) {
        if (isAdded || !isDetached) {
            // Only a result that carries an Intent reaches onStoryDeleted; a null result or null
            // data does nothing.
            activityResult?.data?.let {
                // A missing "index" extra gives -1, which onStoryDeleted treats as out of range, so
                // only the count is rewritten.
                val index = it.getIntExtra("index", -1)
                onStoryDeleted(index)
            }
        }
    }

    override fun initView() {
        // The stubs are inflated here, so emptyView, bannerStub and noticeView are set for every
        // callback that runs after initView.
        emptyView = binding.stubEmpty.inflate() as ViewGroup
        bannerStub = binding.stubBanner.inflate()
        noticeView = binding.stubNotice.inflate()
        // Code 3 opens the settings page.
        binding.actionButton.setOnClickListener(ClickHandler2(3))

        emptyAnimation = AnimationUtils.loadAnimation(context, R.anim.translation_top_bottom)

        // The job runs in the view lifecycle's scope, so it is cancelled when the view is
        // destroyed.
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, FragmentJob(this, null, 7), 3)

        // With no context the adapter stays null, the grid gets no adapter, and later submitList
        // calls are skipped.
        context?.let { ctx ->
            adapter = MyStoryAdapter(ctx).apply {
                listener = MultiActionFunction(3, this@MineFragment, this)
                showMoreButton = false
            }
        }

        val grid = binding.rvStories
        grid.adapter = adapter
        grid.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        grid.addItemDecoration(MyStoryGridInset())

        loadBannerAd()
    }

    override fun onViewReady() {
        // The request is made first and EventBus registration follows; onDestroyView unregisters,
        // so the registration matches the view's lifetime.
        presenter?.loadStoryData(0)
        EventBus.getDefault().register(this)
    }

    override fun initPresenters() {
        MyStoryDraftPresenter().let {
            // Attached first and then stored, so showLoading's dialog callback and the event
            // handler both use this same instance.
            attachPresenter(it)
            presenter = it
        }
    }

    override fun onStoryRenamed(position: Int) {
    }

    /**
     * Maps a banner position to its item and logs a "pg_run" show event with that item's title and
     * activity id. For example, position 2 with 3 items logs the third item. An empty list, an
     * out-of-range position or an adapter that is not a CommonBannerAdapter logs nothing.
     */
    fun reportBannerShow(position: Int) {
        bannerStub?.let {
            val banner = StubMineBannerBinding.bind(it).banner
            val adapter = banner.adapter
            val bannerAdapter = (adapter as? CommonBannerAdapter)
            val data = bannerAdapter?.items
            if (!data.isNullOrEmpty()
                && position in data.indices
            ) {
                val bannerData = data[position]
                val cntp = bannerData.title
                logShow(
                    "pg_run",
                    text = cntp,
                    id = bannerData.bannerActivityId.toString()
                )
            }
        }
    }

    fun loadBannerAd() {
        // Ad-removal VIP users get no ad, and the container keeps whatever visibility it already
        // has.
        if (SubHelper.instance.isRemoveAdVip()) {
            return
        }
        // Without an activity the container is not shown and no ad is requested.
        val activity = activity ?: return
        binding.adContainer.visibility = View.VISIBLE
        AdDisplayHelper.loadAndShowAd(
            CardUtils.getAdManager(1),
            activity,
            "ZennovikAn_MyStoryPage_Bottom_Banner",
            binding.adContainer,
            null,
            this,
            40
        )
    }

    override fun onStoryPrepared(isUnlock: Boolean, data: MyStoryData) {
        // The loading dialog is dismissed before the editor opens.
        DialogUtils.dismissSafely(loadingDialog)
        // The story id goes into path, and url is "lose" when unlocked or "no_lose" otherwise; for
        // example, id 42 unlocked gives path "42" and url "lose".
        AncestralBean().apply {
            label = "mystory"
            path = "${data.id}"
            url = if (isUnlock) "lose" else "no_lose"
        }.run {
            val debug = MakeStoryActivity.isDebug
            MakeStoryActivity.start(requireActivity(), EntryPoint.MY_STORY, this)
        }
    }

    override fun showLoading() {
        // Built only once; a missing context leaves it null and skips showing it.
        if (loadingDialog == null) {
            val ct = context ?: return
            loadingDialog = CompoundProgressDialog(ct).apply {
                listener = MineDialogCallback(presenter, this)
            }
        }

        DialogUtils.showSafely(loadingDialog)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Stops the empty-state animation before the view is torn down.
        emptyView?.clearAnimation()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (FragmentExtensionsKt.getViewLifecycleOrNull(this) == null) {
            return
        }
        // Types 4, 18 and 22 clear and hide the bottom ad container, and only 4 and 18 also hide
        // the notice view. Type 20 reloads the stories through the presenter, and other types are
        // ignored.
        when (event.type) {
            4,
            18,
            22,
                -> {
                with(binding.adContainer) {
                    removeAllViews()
                    visibility = View.GONE
                }

                if (event.type == 4 || event.type == 18) {
                    noticeView?.visibility = View.GONE
                }
            }

            20 -> {
                presenter?.loadStoryData(0)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Auto-loop is stopped only for a visible banner; onResume restarts it.
        bannerStub?.let {
            if (StubMineBannerBinding.bind(it).banner.isVisible) {
                bannerStub?.run { StubMineBannerBinding.bind(this).banner.isAutoLoop(false).stop() }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needsBannerReload) {
            needsBannerReload = false
            loadBannerAd()
        }
        bannerStub?.let {
            // Only a visible banner is restarted, and its current item is reported as shown before
            // the loop starts.
            if (StubMineBannerBinding.bind(it).banner.isVisible) {
                bannerStub?.run {
                    reportBannerShow(StubMineBannerBinding.bind(this).banner.currentItem)
                    StubMineBannerBinding.bind(this).banner.isAutoLoop(true).start()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Gives the title bar a top margin equal to the status bar height, so it sits below the
        // immersive status bar.
        ImmersionBar
            .with(this)
            .titleBarMarginTop(binding.titleBar)
            .init()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStoryDeleted(index: Int) {
        if (FragmentExtensionsKt.getViewLifecycleOrNull(this) == null) {
            return
        }

        // Works on a copy of the adapter's stories, so submitList receives a new list. For
        // example, 3 stories and index 1 leave 2 stories and the count "2". An index of -1 or one
        // past the end copies the list unchanged.
        val oriList = adapter?.stories
        val newList = mutableListOf<MyStoryData>()
        if (oriList != null) {
            newList.addAll(oriList as List<MyStoryData>)
            if (index in oriList.indices) {
                newList.removeAt(index)
            }
        }
        // The grid is hidden only when the list becomes empty; for a non-empty list its visibility
        // is left as it was.
        if (newList.isEmpty()) {
            binding.rvStories.visibility = View.GONE
            emptyView?.visibility = View.VISIBLE
            emptyAnimation?.let {
                it.reset()
                emptyView?.startAnimation(it)
            }
        }

        binding.tvStoryCount.text = newList.size.toString()
        adapter?.submitList(newList)
    }
}
