package renvolix

import android.util.Log
import androidx.viewpager.widget.PagerAdapter
import com.meicam.sdk.NvsStreamingContext
import com.veltatix.myvideo.activity.ClipCuttingActivity
import com.veltatix.myvideo.player.view.CutRectLayout
import com.veltatix.myvideo.player.view.CutTransformListener
import com.veltatix.myvideo.player.view.CutVideoFragment
import com.garrilia.story.adapter.CategoryContentAdapter
import com.garrilia.story.widget.AutoPlayViewPager
import com.garrilia.story.widget.BottomShareView
import kotlinx.coroutines.launch

/**
 * Runs one of several tasks chosen by taskId against target. Each branch casts target to the type
 * that branch expects, so a target of the wrong type throws ClassCastException when the task runs.
 * A taskId without a branch does nothing (task 11, the dialogs' commit hook, is
 * BaseDialogFragment.ExecCommitHook; task 0, the ad loading dialog's delayed callback, and task 3,
 * the album item animator's scale reset, are in those classes).
 */
class DispatchRunnable6 (
    @JvmField val target: Any?,
    @JvmField val taskId: Int
) : Runnable {

    /**
     * Moves the pager one page in its current direction, then restarts auto play. The whole step
     * holds the pager's lock, so it does not interleave with other code that locks the pager.
     */
    private fun advancePage() {
        val vp = target as AutoPlayViewPager
        val direction = vp.direction
        synchronized(vp) {
            val adapter: PagerAdapter? = vp.adapter
            if (adapter != null) {
                var count = adapter.count
                var current = vp.currentItem
                when (direction) {
                    ScrollDirection.Forward -> {
                        // The index wraps to 0 once the increment reaches the page count.
                        // With 5 pages and current item 4, the increment gives 5, which equals
                        // the page count, so the pager returns to page 0.
                        current++
                        count = if (current >= count) 0 else current
                    }
                    ScrollDirection.Backward -> {
                        current--
                        // Before the first page the target stays at the page count.
                        if (current >= 0) count = current
                    }
                }
                vp.currentItem = count
            }
            // Auto play is restarted even when there is no adapter, so the cycle keeps running.
            vp.startAutoPlay()
        }
    }

    override fun run() {
        when (taskId) {
            8  -> (target as BillingManager).run {
                val newPendingRequests: ArrayList<Runnable> = this.pendingRequests as ArrayList<Runnable>
                val debugEnabled = BillingManager.debugEnabled
                try {
                    if (debugEnabled) {
                        Log.d("bill_manager", "mRunList.size:" + newPendingRequests.size)
                    }
                    newPendingRequests.iterator().let {
                        while (it.hasNext()) {
                            val r = it.next()
                            // Each request is removed before it runs, so a request that throws is
                            // not run again. The exception ends the loop, and the requests after
                            // it stay queued.
                            it.remove()
                            r.run()
                        }
                    }
                } catch (ex: Exception) {
                    if (debugEnabled) {
                        ex.printStackTrace()
                    }
                }
            }
            9  -> advancePage()
            13 -> { val loader = target as BaseWrapperLoader; loader.startLoad(loader.loadConfig) }
            14 -> { (target as BottomShareView).run {
                if (!MmkvStore.getBoolean("complete_video_share_slide_guide", false)) {
                    val createDefaultScrollFlingCoroutineScope = CoroutineScopes.createDefaultScope()
                    createDefaultScrollFlingCoroutineScope.launch {
                        BottomShareScrollJob(target as BottomShareView).scroll()
                    }
                    // The guide flag is written right after the job is launched. As a result the
                    // slide guide is started only while the stored value is still false.
                    MmkvStore.putValue(true, "complete_video_share_slide_guide")
                }
            }}
            22 -> { (target as CategoryContentAdapter).notifyDataSetChanged() }
            23 -> {
                val activity = target as ClipCuttingActivity
                val fragment: CutVideoFragment = activity.cutVideoFragment
                // A one-element array lets the layout listener record that layout has finished.
                val layoutDone = booleanArrayOf(false)
                fragment.cutRectLayout.viewTreeObserver.addOnGlobalLayoutListener(CutVideoLayoutListener(fragment, layoutDone))
                val streamingContext: NvsStreamingContext? = fragment.streamingContext
                // The playback callbacks are only wired when the context, timeline and live window
                // all exist. The transform listener below is set in every case, and the seek to 0
                // runs whenever the context exists.
                if (streamingContext != null && fragment.timeline != null && fragment.liveWindow != null) {
                    streamingContext.setPlaybackCallback(CutVideoPlaybackCallback(fragment))
                    streamingContext.setPlaybackCallback2(CutPlaybackSeekCallback(fragment))
                    streamingContext.setSeekingCallback(CutPlaybackSeekCallback(fragment))
                    streamingContext.setStreamingEngineCallback(CutEngineCallback(fragment))
                    streamingContext.connectTimelineWithLiveWindowExt(fragment.timeline, fragment.liveWindow)
                    val rectLayout: CutRectLayout = fragment.cutRectLayout
                    val width = fragment.liveWindow.width
                    val height = fragment.liveWindow.height
                    rectLayout.rectView.setSize(width, height)
                }
                fragment.cutRectLayout.setOnTransformListener(CutTransformListener(fragment))
                val current = activity.cutVideoFragment
                current.streamingContext?.seekTimeline(current.timeline, 0L, 1, 1)
            }
        }
    }
}
