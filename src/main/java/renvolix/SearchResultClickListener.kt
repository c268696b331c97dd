package renvolix

import com.garrilia.story.zennovik.util.AncestralBean
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import com.garrilia.story.BaseApplication
import com.garrilia.story.activity.TemplateListActivity
import com.garrilia.story.adapter.SearchResultAdapter
import com.garrilia.story.bean.Story
import com.garrilia.story.fragment.SearchMainFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logContentClick

class SearchResultClickListener(
    val fragment: SearchMainFragment,
    val isDraft: Boolean
) :
    SearchResultAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, story: Story, flag: Boolean) {
        val templateId = story.id.toString()
        val vipType = SubHelper.instance.getVipType()
        logClick(
            "cl_templates",
            from = "search",
            type = vipType,
            text = templateId,
            style = AppUtils7.getFbAppLink(),
            flag = "search_results"
        )
        logContentClick(
            "template_card",
            "search_page",
            contentId = story.recId,
            strategy = story.strategy
        )
        if (BuildFlags.DEBUG) {
            Log.d(
                "SearchMainFragment",
                "onTemplateClick -> position = [" + position + "], coverUrl = [" + story.staticUrl + "], "
            )
        }
        val parcelPayload = AncestralBean()
        parcelPayload.name = "templates"
        parcelPayload.path = story.id.toString()
        parcelPayload.label = "search_result"
        parcelPayload.url = "search"
        parcelPayload.height = position
        fragment.activity?.let { activity ->
            val intent = Intent(activity, TemplateListActivity::class.java)
            intent.putExtra("index", position - if (fragment.loadFailed) 2 else 1)
            intent.putExtra("type", isDraft)
            intent.putExtra("id", -1003L)
            intent.putExtra("title", "search")
            intent.putExtra("ancestral", parcelPayload)
            intent.putExtra("content_id", story.id)
            intent.putExtra("feed_index", position)
            TemplateListActivity.templateList = fragment.resultAdapter?.usableStories as ArrayList<Story>?
            BaseApplication.startMode = 0
            ContextCompat.startActivity(
                activity,
                intent,
                null
            )
        }
    }
}
