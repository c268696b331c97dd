/*
 * Routes taps on a video card's bottom bar by the type given at construction. Depending on the
 * type, the tap opens same-type templates, runs the item-use callback, or opens the subscription
 * screen.
 */
package renvolix

import android.view.View
import com.garrilia.story.activity.SameTypeTemplateActivity
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logContentClick
import com.garrilia.story.widget.VideoCardBottomLayout

class VideoCardClickListener(val layout: VideoCardBottomLayout, val type: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // With enableLimitFree false, or no story, type 0 does nothing.
                if (layout.enableLimitFree) {
                    val story = layout.story ?: return
                    logClick("cl_writer", id = story.id.toString())
                    logContentClick(
                        "cl_writer",
                        contentId = story.recId,
                        strategy = story.strategy
                    )
                    SameTypeTemplateActivity.start(
                        layout.context,
                        3,
                        story
                    )
                }
            }
            // Types 1 and 2 do the same thing, and do nothing when no callback is set.
            1 -> {
                (layout.itemUseClickListener)?.invoke()
            }
            2 -> {
                (layout.itemUseClickListener)?.invoke()
            }
            else -> {
                // Any type other than 0, 1 or 2 opens the subscription flow with source
                // "free_pro".
                ServiceDispatcher.startSubscription(layout.context, "free_pro", null, null)
            }
        }
    }

}
