/*
 * Watches one category row's horizontal story list for the position after the last story, index
 * items.size. When that position is fully visible, it posts an auto-scroll, vibrates and reports
 * the category id through the adapter's callback. While it is only partly visible, it scales the
 * story adapter from the accumulated scroll distance. On idle it repeats the auto-scroll check and
 * runs the holder's preload with isScroll true.
 */
package com.garrilia.story.adapter

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrilia.story.bean.StoryCategory
import com.garrilia.story.widget.HorizontalContainer
import renvolix.DispatchRunnable14
import renvolix.AutoScrollRunnable
import renvolix.PlatformCompat
import kotlin.math.max
import kotlin.math.min

class CategoryScrollListener(val holder: CategoryContentAdapter.CategoryHolder, val adapter: CategoryContentAdapter, val category: StoryCategory, val container: HorizontalContainer) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        // The list is disabled only for the duration of this synchronous block, since isEnabled is
        // restored at its end.
        if (lastVisibleItemPosition == holder.storyAdapter.items.size) {
            val storyList = holder.storyList
            storyList.isEnabled = false
            storyList.post(AutoScrollRunnable(holder, layoutManager, adapter))
            // API 26 and up goes through PlatformCompat.createVibration(230, 50 ms); older
            // releases use the millisecond overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                adapter.vibrator?.vibrate(PlatformCompat.createVibration(230, 50L))
            } else {
                adapter.vibrator?.vibrate(50L)
            }
            if (!holder.isReporting) {
                holder.isReporting = true
                adapter.categoryClickCallback?.invoke(category.classifyId)
                holder.isReporting = false
            }
            storyList.isEnabled = true
        }
        val visibleItemPosition = layoutManager.findLastVisibleItemPosition()
        if (visibleItemPosition == holder.storyAdapter.items.size) { //最后一项之后的条目可见时进行缩放
            // In RTL the list scrolls the opposite way, so dx is negated to keep the distance
            // growing as the trailing view is revealed.
            if (adapter.isRtl) {
                totalScrollDistance -= dx
            } else {
                totalScrollDistance += dx
            }
            val view = layoutManager.findViewByPosition(visibleItemPosition) ?: return
            try {
                val categoryAdapter = container.adapter as NewMainSetStoryAdapter
                // Example with a 200 px trailing view: 100 px gives 0.6, clamped up to 0.64; 150
                // px gives 0.9; 200 px gives 1.2, clamped down to 1.
                categoryAdapter.scaleFactor = max(holder.minScale, min(1.2f * totalScrollDistance / view.measuredWidth, 1f))
                Handler(Looper.getMainLooper()).post(DispatchRunnable14(categoryAdapter, 2))
            } catch (e: Exception) { }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val manager = recyclerView.layoutManager as LinearLayoutManager
            // Uses partial visibility, unlike onScrolled, so settling with the trailing view only
            // partly shown also triggers the auto-scroll.
            val lastVisibleItemPosition = manager.findLastVisibleItemPosition()
            val storyList = holder.storyList
            if (lastVisibleItemPosition == holder.storyAdapter.items.size) {
                storyList.isEnabled = false
                storyList.post(AutoScrollRunnable(holder, adapter, manager))
                storyList.isEnabled = true
            }
            holder.preloadVisibleStories(true)
        }
    }

    /**
     * Accumulated horizontal scroll while the trailing view is visible; it is kept per listener,
     * so a rebind starts again from 0.
     */
    var totalScrollDistance = 0f
}
