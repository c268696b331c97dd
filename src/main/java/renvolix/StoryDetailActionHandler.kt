/*
 * Dispatches detail-page clicks for a BaseStoryDetailFragment, and the action fixed at
 * construction decides what the two arguments mean. Action 0 toggles a favorite for the story at a
 * view and position, and action 1 opens a share sheet for it. Any other action treats the
 * arguments as a nullable Story and ExportMode and opens the template. Actions 0 and 1 pass
 * through ClickThrottle and skip positions whose adapter item is not a Story; invoke always
 * returns Unit.
 */
package renvolix

import android.util.Log
import android.view.View
import com.garrilia.story.android.R
import com.garrilia.story.bean.Story
import com.garrilia.story.dialog.ShareBottomDialog
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logContentClick
import com.garrilia.story.statistics.logNewGuide

class StoryDetailActionHandler(
    private val fragment: BaseStoryDetailFragment,
    private val action: Int
) : BinaryCallback<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        when (action) {
            0 -> {
                // The casts must match the action; an argument of another type throws
                // ClassCastException.
                val view = first as View
                val position = second as Int
                if (ClickThrottle.canTrigger()) {
                    val story = fragment.adapter?.getItem(position) as? Story
                    if (story != null) {
                        // The state is read before the toggle request is sent: collectStatus 0
                        // logs cl_collect, and any other value logs cl_cancel_collection_content.
                        logContentClick(
                            /*详情页收藏*/if (story.collectStatus == 0) "cl_collect" else "cl_cancel_collection_content",
                            strategy = story.strategy,
                            contentId = story.recId
                        )
                        // Usage recording and the counter update run only on the collect path, not
                        // when cancelling.
                        if (story.collectStatus == 0) {
                            StoryTermJsonBuilder.recordStoryUse(story, 0)
                            JavaNetCookies.updateRipItUpCount(0)
                        }

                        // The presenter skips offline clicks (toast only) and stories already
                        // pending, so repeated clicks are ignored.
                        fragment.dataLoader?.addOrRemoveFavorite(view.context, story, position)
                    }
                    // This runs for every click that passes the throttle, even when the position
                    // holds no Story.
                    if (fragment.guideShown) {
                        logNewGuide("detail_guide", "collect")
                    }
                }
            }
            1 -> {
                // The view is only cast, never used, but a non-View argument still throws.
                first as View
                val position = second as Int
                if (ClickThrottle.canTrigger()) {
                    val item = fragment.adapter?.getItem(position) as? Story
                    if (item != null) {
                        logClick(
                            "cl_detail_share",
                            id = item.id.toString()
                        )
                        logContentClick(
                            "cl_detail_share", strategy = item.strategy,
                            contentId = item.recId
                        )
                        /*分享地址*/
                        val shareUrl = "https://act.share.example/act/share-2021/index.html?flag=detail_share&templateId=" + item.id
                        // Shown on the child fragment manager, so the dialog is tied to this
                        // fragment rather than its activity.
                        ShareBottomDialog(AccountConfig(fragment, 4))
                            .apply {
                                this.shareText = shareUrl
                                fromTemplate = true
                                shareTargetListener = MultiActionCallback(1, shareUrl, item, fragment)
                            }
                            .show(
                                fragment.childFragmentManager,
                                ShareBottomDialog::class.java.name
                            )
                        JavaNetCookies.updateRipItUpCount(0)
                    }
                }
            }
            else -> {
                // ExportMode is only type-checked; a null story does nothing, and openTemplate
                // always receives false as its second argument.
                val story = first as Story?
                second as ExportMode?
                if (story != null) {
                    fragment.openTemplate(story, false)
                }
            }
        }
        return Unit
    }

}
