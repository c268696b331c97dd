/*
 * Shows recommended stories in a horizontal, auto-playing list inside a pull-to-refresh layout,
 * and reports which cards the user actually sees. The init block fills ForYouRecommendAdapter from
 * the given list and sets up the Container's player selector, cache, 14dp spacing and a scroll
 * listener. While the list moves, players are paused. When it stops, logVisibleItems sends show
 * events and reportExposure sends positions that are mostly on screen to an IO coroutine. Refresh
 * and load-more callbacks are helper objects that hold this holder.
 */
package com.garrilia.story.adapter

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilia.story.adapter.decoration.RecommendSpacesItemDecoration
import com.garrilia.story.android.R
import com.garrilia.story.bean.Story
import com.garrilia.story.fragment.TemplateChildFragment
import com.garrilia.story.statistics.logContentShow
import com.garrilia.story.statistics.logShow
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import renvolix.AppHolder
import renvolix.AppUtils7
import renvolix.CoroutineLauncher
import renvolix.CoroutineScopes
import renvolix.DensityUtils
import renvolix.ListUtils
import renvolix.MultiTypeCallbackAdapter
import renvolix.UtilityHub
import renvolix.ThrowHelper3
import renvolix.DispatchRunnable11
import renvolix.SharedConstants
import renvolix.StoryTaskSuspendLambda
import renvolix.StoryUtils
import renvolix.StoryWrapper
import im.ene.toro.widget.Container
import java.lang.ref.WeakReference

class RecommendHolder(context: Context, view: View, list: List<Story>, disableRefresh: Boolean, storyWrapper: StoryWrapper?) : RecyclerView.ViewHolder(view) {

    /**
     * When null, logVisibleItems returns before logging anything.
     */
    val listener: StoryWrapper? = storyWrapper
    /**
     * Both views are nullable. If either is missing from the layout, its setup block below is
     * skipped.
     */
    val refreshLayout: SmartRefreshLayout? = view.findViewById(R.id.smart_refresh_layout)
    val recyclerView: Container? = view.findViewById(R.id.rv_recommend)
    /**
     * Stays null when the Container is missing. Show logging then finds no stories and stops.
     */
    var adapter: ForYouRecommendAdapter? = null

    companion object {
        const val DEFAULT_POSITION = 0
    }

    init {
        recyclerView?.let {
            adapter = ForYouRecommendAdapter(context, storyWrapper).apply {
                updateData(list, false)
            }
            it.setAdapter(adapter)
            it.setLayoutManager(LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false))
            it.setPlayerSelector(UtilityHub(21))
            it.setCacheManager(SharedConstants.DEFAULT_ENTRY)
            it.addItemDecoration(RecommendSpacesItemDecoration(DensityUtils.dpToPx(14.0f)))
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only the idle state triggers logging, so a fling is reported once it
                    // settles, not on every frame.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        logVisibleItems()
                        reportExposure(recyclerView)
                    } else {
                        it.pausePlayers()
                    }
                }
            })
            // post queues this on the UI thread, so it runs after the init block has finished and
            // the views are attached.
            it.post(DispatchRunnable11(0, this, it))
        }
        refreshLayout?.run {
            resetNoMoreData()
            setEnableLoadMore(true)
            // In right-to-left locales the refresh layout takes its direction from its parent.
            if (DensityUtils.isRtl()) setLayoutDirection(View.LAYOUT_DIRECTION_INHERIT)
            // With refresh allowed, load-more starts in the no-more-data state. With
            // disableRefresh true, refresh is off and load-more is not marked finished.
            setNoMoreData(!disableRefresh)
            setEnableRefresh(!disableRefresh)
            setOnRefreshListener(ThrowHelper3(this@RecommendHolder))
            setOnLoadMoreListener(MultiTypeCallbackAdapter(this@RecommendHolder, 21))
        }
    }

    /**
     * Measures each visible card's on-screen width against a fixed card width. Cards showing at
     * least 60% count as exposed.
     */
    fun reportExposure(recyclerView: RecyclerView?) {
        val layoutManager = (recyclerView?.layoutManager) as? LinearLayoutManager
        if (layoutManager == null || recyclerView == null) return
        var firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        val recyclerViewRect = Rect()
        recyclerView.getGlobalVisibleRect(recyclerViewRect)
        val visibleItemList = arrayListOf<Int>()
        // The card width is 56% of 360dp. At a density of 3, that is 1080 * 0.56 = 604.8 px,
        // truncated to 604.
        val itemWidth = (DensityUtils.dpToPx(360.0f) * 0.56f).toInt()
        // Collect the positions whose visible part is at least 60% of a card's width.
        while (firstPosition <= lastPosition) {
            val rect = Rect()
            val firstVisibleItem = layoutManager.findViewByPosition(firstPosition)
            // If the view for a position is not found, the Rect stays empty with right = 0. The
            // else branch then gives no positive share for a list placed at x 0 or more, so the
            // card is not counted.
            firstVisibleItem?.getGlobalVisibleRect(rect)
            // A card that touches or crosses the list's right edge is measured from its left edge
            // to the list's right edge. Otherwise it is measured from the list's left edge to the
            // card's right edge. For example, with the list right at 1080 and the card left at
            // 700, 380 * 100 / 604 = 62 in integer math, so the card counts.
            if (rect.right >= recyclerViewRect.right) {
                if ((recyclerViewRect.right - rect.left) * 100 / itemWidth >= 60) {
                    visibleItemList.add(firstPosition)
                }
            } else {
                if ((rect.right - recyclerViewRect.left) * 100 / itemWidth >= 60) {
                    visibleItemList.add(firstPosition)
                }
            }
            firstPosition++
        }
        if (visibleItemList.isNotEmpty()) {
            // Started only when at least one card qualifies. The work runs on Dispatchers.IO with
            // the collected positions.
            CoroutineLauncher.launch(
                CoroutineScopes.createDefaultScope(),
                kotlinx.coroutines.Dispatchers.IO,
                StoryTaskSuspendLambda(target = this, visibleItemList, null, 11),
                2
            )
        }
    }

    fun logVisibleItems() {
        recyclerView?.let {
            val linearLayoutManager = it.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition()
            val currentListener = listener ?: return
            val recommendList = adapter?.stories
            val wrapper = currentListener as StoryWrapper
            // Skips logging when there is no data, nothing is visible (-1), or the visible range
            // runs past the list.
            if ((recommendList == null) || (firstVisibleItemPosition < 0 || firstVisibleItemPosition > lastVisibleItemPosition || lastVisibleItemPosition >= recommendList.size))
                return
            if (TemplateChildFragment.DEBUG)
                Log.v("TemplateChildFragment", "--onRecommendForLog--")
            val size = recommendList.size
            for (position in firstVisibleItemPosition..lastVisibleItemPosition) {
                if (position >= size) continue
                // Positions with no story are skipped and do not stop the loop.
                val story = ListUtils.getOrNull(position, recommendList) as Story? ?: continue
                // The position is sent as text, together with the story's pay category.
                logShow(AppHolder.instance.context.getString(R.string.statistics_pre_display, "templates"), "for_you_recommend", null, story.id.toString(), position.toString(), AppUtils7.getFbAppLink(), null, null, null, StoryUtils.getPayCategory(story))
                val preDisplay = AppHolder.instance.context.getString(R.string.statistics_pre_display, "templates")
                // The wrapper's source must be a WeakReference. If the fragment is gone,
                // fromSource is null.
                val fragment = (wrapper.source as WeakReference<*>).get() as TemplateChildFragment?
                logContentShow(preDisplay, contentId = story.recId, strategy = story.strategy, fromSource = fragment?.from)
            }
        }
    }
}
