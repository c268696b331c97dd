/*
 * Runs one deferred UI action per run() call, chosen by an integer code and applied to a target
 * cast to the type that code needs. The actions are a loaded native ad callback, a story list
 * refresh, exposure logging for several screens, a prefilled search, a pager reset to its first
 * page, or a fall guide shown when an experiment allows it.
 */
package renvolix

import android.os.SystemClock
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.garrilia.story.activity.SearchActivity
import com.garrilia.story.adapter.NewMainSetStoryAdapter
import com.garrilia.story.adapter.RecommendHolder
import com.garrilia.story.adapter.holder.TemplateViewHolder
import com.garrilia.story.fragment.ProfileFragment
import com.garrilia.story.fragment.SubCategoryFragment
import com.garrilia.story.fragment.TTFragment
import com.garrilia.story.fragment.TemplateMainFragment
import com.garrilia.story.statistics.logShow
import com.garrilia.story.widget.StoryVideoCardView

/**
 * Deferred action picked by type. target must have the runtime class that type expects, or run
 * throws ClassCastException. Types not listed fall through to TemplateViewHolder.
 */
class DispatchRunnable14(
    val target: Any,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                // The ad callback is reached through two nested casts; a null requestHandler skips
                // it without error.
                val config = target as AccountConfig
                ((config.target as NetworkAdHelper).second as SessionHolder).requestHandler?.onNativeAdLoaded()
            }
            2 -> {
                (target as NewMainSetStoryAdapter).notifyDataSetChanged()
            }
            9 -> {
                with(target as ProfileFragment) {
                    logBannerShow(0)
                }
            }
            10 -> {
                with(target as RecommendHolder) {
                    logVisibleItems()
                }
            }
            15 -> {
                with(target as SearchActivity) {
                    // hotWord must be non-null, or the !! throws before anything is set; the query
                    // text is filled in before the search runs.
                    setQueryText(hotWord!!)
                    performSearch(hotWord!!, "")
                }
            }
            20 -> {
                (target as ViewPager).currentItem = 0
            }
            21 -> {
                with(target as StoryVideoCardView) {
                    // A null adapter or story list returns at once, so nothing is logged.
                    val items = recommendAdapter?.stories ?: return
                    val itemCount = items.size
                    val layoutManager =
                        recommendList?.layoutManager as LinearLayoutManager
                    var mFirstVisiblePosition =
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    val mLastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                    // Both find methods return -1 when no item is fully visible, so the range
                    // check skips logging then. Example: positions 2 to 4 of 10 items log three
                    // show events, each with the same page name and no position.
                    if (mFirstVisiblePosition >= 0 && mFirstVisiblePosition <= mLastVisiblePosition && mLastVisiblePosition < itemCount) {
                        for (i in mFirstVisiblePosition..mLastVisiblePosition) {
                            if (i < itemCount) {
                                logShow("pg_detail_recommend")
                            }
                        }
                    }
                }
            }
            23-> {
                with(target as SubCategoryFragment) {
                    if (SubCategoryFragment.DEBUG) {
                        LogUtil.logBool("onResume showFallGuideAgain:", "SubCategoryFragment", GuideConfig.fallGuideAgain)
                    }
                    if(GuideConfig.fallGuideAgain){
                        SystemClock.elapsedRealtime()
                        val value = ExperimentConfig.getInt("qHBINQj", 0)
                        // Values outside 0..2 are folded to 1, and 1 stops the guide, so only 0 or
                        // 2 let it show. Example: 5 becomes 1 and returns; 2 reaches
                        // showFallGuide.
                        val i = if (value < 0) 1 else if (value >= 3) 1 else value
                        if(i==1){
                            return
                        }
                        GuideConfig.showFallGuide(binding.templateList, activity, null)
                    }
                }

            }

            26 -> {
                with(target as TTFragment) {
                    reportCurrentShow()
                }
            }
            28 -> {
                with(target as TemplateMainFragment) {
                    logBannerExposure(0)
                }
            }
            else -> {
                with(target as TemplateViewHolder) {
                    // The callback gets the holder's absolute adapter position, which is -1 when
                    // the holder is not bound; a null callback means nothing runs.
                    playbackCallback?.run { invoke(absoluteAdapterPosition) }
                }
            }
        }
    }

}
