/*
 * Opens the template list from a story card click, either on the home feed (kind 2) or on a
 * category page (any other kind), after logging the click. Both paths publish the clicked list
 * through TemplateListActivity.templateList before starting TemplateListActivity for request code
 * 10000 with an AncestralBean describing where the click came from. They then count the use on the
 * lazily created ClickTracker when tracking is enabled. The three invoke arguments and the two
 * constructor values mean different things per path, so the caller's kind must match the types it
 * passes.
 */
package renvolix

import com.garrilia.story.zennovik.util.AncestralBean
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.garrilia.story.BaseApplication
import com.garrilia.story.activity.TemplateListActivity
import com.garrilia.story.adapter.CategoryContentAdapter
import com.garrilia.story.bean.NewMainSet
import com.garrilia.story.bean.Story
import com.garrilia.story.fragment.NewMainFragment
import com.garrilia.story.fragment.TabCategoryFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logContentClick

class StoryClickAction(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : TriFunction<Any?, Any?, Any?, Any?> {

    /**
     * Kind 2 is handled in the when; any other kind runs the category click below. (Kinds 0 and 1
     * were a copy of the coroutines library's mutex unlock callbacks, which nothing here makes.)
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // On the home feed p1 is the content id, p2 the card's index inside its set and p3 the
            // set's row in mNewMainSetAdapter; for example p2 = 4, p3 = 2 opens the fifth story of
            // the third set.
            2 -> {
                val fragment = target as NewMainFragment
                val activity = payload as FragmentActivity
                val contentId = p1 as Long
                val index = p2 as Int
                val position = p3 as Int
                val setIndex = position
                val adapter = fragment.mNewMainSetAdapter
                val item = adapter.getItem(setIndex) as NewMainSet?
                val title = item?.title ?: ""
                val contentIdText = contentId.toString()
                val appLink = AppUtils7.getFbAppLink()
                logClick(
                    "cl_templates", title, null, SubHelper.instance.getVipType(), contentIdText, null, appLink, null, null, "home",
                )
                val dataAdapter = fragment.mNewMainSetAdapter
                val item1 = dataAdapter.getItem(setIndex) as NewMainSet?
                if (item1 != null) {
                    item1.dataList?.let {
                        // Only the cast and the log call are inside the try; an index past the end
                        // of dataList throws from this lookup.
                        val element = (it as ArrayList<*>)[index]
                        try {
                            val story = element as Story
                            logContentClick(
                                "template_card",
                                "classify_page",
                                null,
                                story.recId,
                                story.strategy,
                            )
                        } catch (ignored: Exception) {
                        }
                    }
                }

                val listAdapter = fragment.mNewMainSetAdapter
                val item2 = listAdapter.getItem(setIndex) as NewMainSet?
                val list = item2?.dataList
                // The set at this row must exist with a non-null dataList, since casting null to a
                // non-null ArrayList throws.
                TemplateListActivity.templateList = list as ArrayList<Story>
                val typeAdapter = fragment.mNewMainSetAdapter
                // Rows of view type 5 are labelled "foryou" in the ancestral info; every other row
                // is "classification_2".
                val source = if (typeAdapter.getItemViewType(setIndex) == 5) "foryou" else "classification_2"
                var ancestral = AncestralBean()
                ancestral.name = "templates"
                ancestral.path = contentIdText
                ancestral.height = position
                ancestral.label = source
                val titleAdapter = fragment.mNewMainSetAdapter
                val item3 = titleAdapter.getItem(setIndex) as NewMainSet?
                ancestral.url = item3?.title ?: ""
                val intent = Intent(fragment.activity, TemplateListActivity::class.java).apply {
                    putExtra("index", index)
                    putExtra("feed_index", index)
                    putExtra("type", false)
                    putExtra("id", -10001L)
                    putExtra("content_id", contentId)
                    putExtra("title", "for_you_recommend")
                    putExtra("ancestral", ancestral)
                    putExtra("tag", "for_you_recommend")
                }
                // The intent is built on the fragment's activity, but the result is requested
                // through the activity passed as payload.
                ActivityCompat.startActivityForResult(activity, intent, 10000, null)
                // the tracker exists only while tracking is enabled
                val tracker = if (!ClickTracker.enabled) {
                    null
                } else {
                    if (ClickTracker.instance == null) {
                        ClickTracker.instance = ClickTracker()
                    }
                    ClickTracker.instance
                }
                // This path returns Unit only when a tracker was used, and null when tracking is
                // disabled.
                if (tracker != null) {
                    tracker.track("new_main_use")
                    return Unit
                }
                return null
            }
            else -> {}
        }
        // On a category page p1 is the story list, p2 the clicked position and p3 the id stored as
        // the fragment's sourceId; the intent's content_id is the story's own id, not p3.
        val fragment = target as TabCategoryFragment
        val adapter = payload as CategoryContentAdapter
        val list = p1 as ArrayList<Story>
        val position = p2 as Int
        val index = position
        val contentId = p3 as Long
        TemplateListActivity.templateList = list
        // position must be a valid index into the list, or get throws before anything is logged or
        // started.
        val story: Story = list.get(index)
        fragment.sourceId = contentId
        var ancestral = AncestralBean()
        ancestral.name = "templates"
        ancestral.path = story.id.toString()
        ancestral.height = position
        logContentClick(
            "template_card",
            "collection_details_page",
            null,
            story.recId,
            story.strategy,
        )
        logClick(
            "cl_project_template",
            null,
            null,
            null,
            story.id.toString(),
        )
        val intent = Intent(adapter.activity, TemplateListActivity::class.java).apply {
            putExtra("index", index)
            putExtra("feed_index", index)
            putExtra("content_id", story.id)
            putExtra("dont_show_feed_ad", false)
            putExtra("ancestral", ancestral)
            putExtra("is_from_main_category", true)
        }
        // startMode is set before the activity starts. adapter.activity must be non-null, or !!
        // throws.
        BaseApplication.startMode = 1
        ActivityCompat.startActivityForResult(adapter.activity!!, intent, 10000, null)
        val tracker = if (!ClickTracker.enabled) {
            null
        } else {
            if (ClickTracker.instance == null) {
                ClickTracker.instance = ClickTracker()
            }
            ClickTracker.instance
        }
        if (tracker != null) {
            tracker.track("category_use")
        }
        // Unlike the home path, this path returns Unit whether or not a tracker was found.
        return Unit
    }
}
