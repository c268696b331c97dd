/*
 * Runs one of three deferred actions on target, with kind choosing the action and position as its
 * argument. Kind 0 handles a story detail page being selected. It records the position, restarts
 * preloading from it, starts video playback for story items, logs show and play events and syncs
 * the collect state. Kind 1 may show a one-time orientation guide over the media selection list.
 * Any other kind dismisses the quality dialog and uses the template at position. target is cast to
 * the type its kind expects, so a mismatched pair throws ClassCastException.
 */
package renvolix

import android.util.Log
import android.view.View
import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.album.select.MediaSelectionFragment
import com.garrilia.story.android.R
import com.garrilia.story.bean.Story
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment
import com.garrilia.story.statistics.EventLogger
import com.garrilia.story.statistics.logContentPlay
import com.garrilia.story.statistics.logNewGuide
import com.garrilia.story.statistics.logShow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class StoryDetailCallback(val target: Any, val position: Int, val kind: Int) : ZeroArgFunction<Unit> {

    override fun invoke() {
    when (kind) {
        0 -> {
        val f = target as BaseStoryDetailFragment
        // filePath is cleared before the adapter and item checks, so it is reset even when the
        // method then returns early for missing data.
        if (!f.isAdded) return
        f.filePath = null
        val a = f.adapter
        if (a == null) return
        val item = a.getItem(position)
        if (item == null) return
        f.currentPosition = position
        val a2 = f.adapter
        if (a2 == null) return
        // total is the adapter's item count, later passed with position to onPositionChanged.
        val total = a2.items.size
        // Any running preload is stopped before a new one starts from this position on a fresh
        // MainScope on the IO dispatcher.
        ExoSourceManager.stopPreload()
        MainScope().launch(Dispatchers.IO) { BaseStoryDetailFragment.preloadVideos(f, position) }
        if (item is Story) {
            val a3 = f.adapter
            // With no holder at position, the callback returns here and skips every later step,
            // including the guide log and the guideShown reset.
            val holder = a3?.findHolderAt(position) ?: return
            val s = item as Story
            val url = s.m3u8Url
            // Playback and the "startplay" log happen only for stories with an m3u8 URL. The
            // holder is marked visible only if the fragment is resumed.
            if (url != null) {
                holder.setPageVisible(f.isResumed)
                val v = holder.view
                v.autoPlay = true
                val cl = v.contentLayout
                if (cl != null) {
                    val pv = cl.playVideoView
                    pv?.playVideo(url)
                }
                v.lastPlayTime = System.currentTimeMillis()
                val story = v.story
                // If the view's story or its id is null, the literal text "null" is logged as the
                // id.
                logContentPlay("display_video_rate", null, null, story?.id?.toString() ?: "null", "startplay")
            }
            f.onPageChanged(position)
            f.onPositionChanged(position, total)
            val u = f.useParams
            if (u != null) {
                // A focus position is reported only for the focused story with a set position. For
                // focusStoryId 42, focusPosition 3 and s.id 42 it logs "3"; otherwise pending is
                // null and logs as "null".
                val pending = if (s.id == f.focusStoryId && f.focusPosition != -1) {
                    f.focusPosition
                } else {
                    null
                }
                val src = AppUtils7.getFbAppLink()
                logShow("templates", u.url, null, s.id.toString(), pending.toString(), src, null, null, u.label, StoryUtils.getPayCategory(s))
            }
            StoryTermJsonBuilder.recordTemplateScan(s.id)
            EventLogger.logEvent("template_show")
            val dl = f.dataLoader
            if (dl != null) {
                dl.setCurrentId(s.id)
            }
            f.syncCollectStatus(s, position)
            if (BaseStoryDetailFragment.debug) {
                val n = s.name
                val m3u8 = s.m3u8Url
                val dyn = s.dynamicUrl
                Log.d("StoryDetailFragment", "onPageSelected:" + position + " name:" + n + "\n m3u8:" + m3u8 + "\n mp4:" + dyn)
            }
        }
        // The flag is cleared right after logging, so "slide" is logged once for each time
        // guideShown is set.
        if (f.guideShown) {
            logNewGuide("detail_guide", "slide")
            f.guideShown = false
        }
    }
        1 -> {
        val f = target as MediaSelectionFragment
        // The guide needs all of these: no album guide showing, an entry other than
        // TEMPLATE_AGAIN, recommendVideoBetter or editor mode, the "album_orientation_guide" key
        // still false and position above 0.
        if (!AlbumSelectActivity.sGuideShowing && f.fromType != EntryPoint.TEMPLATE_AGAIN && (f.recommendVideoBetter || f.isEditor)
                && !MmkvStore.getBoolean("album_orientation_guide", false) && position > 0) {
            val childCount = f.binding.rvImageList.childCount
            // Fewer than two visible children means no guide.
            if (childCount >= 2) {
                // anchor on the first video item, or on the next one when that is a video too
                var anchor: View? = null
                var i = 0
                // Only visible children are scanned, and a null adapter skips every child. Visible
                // view types [1,2,2,1] anchor at child 2, while [1,2,1] anchors at child 1.
                while (i < childCount) {
                    val a = f.adapter
                    if (a == null || f.binding.rvImageList.getChildViewHolder(f.binding.rvImageList.getChildAt(i)).itemViewType != 2) {
                        i++
                        continue
                    }
                    val next = i + 1
                    if (next < childCount) {
                        val a2 = f.adapter
                        anchor = if (a2 != null && f.binding.rvImageList.getChildViewHolder(f.binding.rvImageList.getChildAt(next)).itemViewType == 2) f.binding.rvImageList.getChildAt(next)
                            else f.binding.rvImageList.getChildAt(i)
                    } else {
                        anchor = f.binding.rvImageList.getChildAt(i)
                    }
                    break
                }
                // With no visible type-2 child the guide is not built.
                if (anchor == null) return
                val view = anchor.findViewById<View>(R.id.media_orientation)
                // The guide targets the anchor's media_orientation view. GuideListener receives
                // the fragment and is built with the same 4 as GuideBuilder.
                val b = GuideBuilder(4)
                b.setTargetView(view)
                b.setAlpha(0)
                b.setCornerRadius(16)
                b.setPadding(0)
                val h = b.config
                h.hasOverlay = true
                h.visibleFlag = false
                b.setListener(GuideListener(f, 4))
                b.addComponent(GuideStep(1))
                val guide = b.build()
                // The guide is stored in orientationGuide before it is shown.
                f.orientationGuide = guide
                guide.show(f.activity)
            }
        }
    }
        else -> {
        val f = target as TemplateUseManager
        DialogUtils.dismissSafely(f.sdHdDialog)
        // The dialog is dismissed first; useTemplate then runs in a new MainScope coroutine, which
        // uses the main dispatcher.
        MainScope().launch { f.useTemplate(position) }
    }
    }
    }
}
