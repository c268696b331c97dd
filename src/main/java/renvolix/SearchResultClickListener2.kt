/*
 * Handles a tap on a search result card. It logs a click and a content-click event and, unless the
 * fragment's loadFailed flag is set, records keep-alive values in MmkvStore. It then builds an
 * AncestralBean describing where the tap came from and opens TemplateListActivity with it. The
 * logging and storage always run, but the launch happens only while fragment.activity is non-null.
 */
package renvolix

import com.garrilia.story.zennovik.util.AncestralBean
import android.content.Intent
import android.util.Log
import com.garrilia.story.base.common.AppConfig
import androidx.core.content.ContextCompat
import com.garrilia.story.BaseApplication
import com.garrilia.story.activity.TemplateListActivity
import com.garrilia.story.adapter.SearchResultAdapter
import com.garrilia.story.bean.Story
import com.garrilia.story.fragment.SearchResultFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logContentClick

class SearchResultClickListener2(fragment: SearchResultFragment, showType: Boolean) : SearchResultAdapter.OnItemClickListener {
    private val fragment: SearchResultFragment = fragment
    private val showType: Boolean = showType

    override fun onItemClick(index: Int, story: Story, isRecommend: Boolean) {
        val storyId = story.id.toString()
        val appLink = AppUtils7.getFbAppLink()
        logClick("cl_templates", "search", type = SubHelper.instance.getVipType(), text = storyId, style = appLink, flag = "search_results")
        logContentClick("template_card", "search_page", contentId = story.recId, strategy = story.strategy)
        if (AppConfig.DEBUG) {
            Log.d("SearchResultFragment", "onTemplateClick -> position = [$index], coverUrl = [${story.staticUrl}], ")
        }

        if (!fragment.loadFailed) {
            val now = System.currentTimeMillis()
            // Stores true when now is later than the saved last keep-alive time. If nothing has
            // been saved, the default 0 makes it true.
            MmkvStore.putValue(now > MmkvStore.getLong("sp_key_last_do_keep_alive_time", 0L), "sp_key_keep_alive_task_search_enable")
            MmkvStore.putValue(story.id, "sp_key_keep_alive_task_search_id")
        }
        val ancestral = AncestralBean().apply {
            name = "templates"
            path = story.id.toString()
            // Recommended cards and ordinary results get different labels so the two sources can
            // be told apart.
            label = if (isRecommend) "search_foryou" else "search_result"
            url = "search"
            // The tapped position travels in the bean's height field.
            height = index
        }

        val fRef = fragment
        fragment.activity?.let { activity ->
            val intent = Intent(activity, TemplateListActivity::class.java).apply {
                // With loadFailed set, "index" is shifted down by two while "feed_index" keeps the
                // raw position: tapping 5 sends 3 and 5.
                putExtra("index", if (fRef.loadFailed) index - 2 else index)
                putExtra("type", showType)
                putExtra("id", -1003L)
                putExtra("title", "search")
                putExtra("ancestral", ancestral)
                putExtra("content_id", story.id)
                putExtra("feed_index", index)
            }
            // The adapter's usable stories go through a static field rather than the intent, and
            // they are set before startActivity.
            TemplateListActivity.templateList = fRef.resultAdapter?.usableStories as ArrayList<Story>?
            BaseApplication.startMode = 0
            ContextCompat.startActivity(activity, intent, null)
        }
    }
}
