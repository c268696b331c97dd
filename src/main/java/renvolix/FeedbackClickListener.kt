package renvolix

import android.view.View
import com.garrilia.story.adapter.TemplateFeedAdapter

/**
 * The button of the feed's closing card: on the follow card (followCard true) it opens the app's
 * Instagram page, on the feedback card the feedback dialog, as the rating popup opens it.
 */
class FeedbackClickListener(private val adapter: TemplateFeedAdapter, private val followCard: Boolean) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        val context = adapter.context
        if (followCard) {
            StoryUtils.openInstagramPage(context, null)
        } else {
            DialogUtils.showDialog(StoryDialog(context, ResourceHelper(15, "template_feed", context)))
        }
    }
}
