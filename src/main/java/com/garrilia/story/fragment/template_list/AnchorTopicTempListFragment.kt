/*
 * Lists the story templates of one topic and opens TemplateListActivity when one is tapped.
 * topicId must be set before loadInitialData, or nothing is launched. Loading runs as a coroutine
 * on the CountHolder presenter's scope, and its result reaches onClipsUpdated. A refresh reloads
 * the whole list, and there is no paging. On a click the adapter's items are stored in the static
 * TemplateListActivity.templateList, and the story's position in it is passed along.
 */
package com.garrilia.story.fragment.template_list

import android.content.Intent
import androidx.core.content.ContextCompat
import com.garrilia.story.BaseApplication
import com.garrilia.story.activity.AnchorTopicActivity
import com.garrilia.story.activity.TemplateListActivity
import com.garrilia.story.bean.Story
import com.garrilia.story.statistics.logClick
import renvolix.CoroutineLauncher
import renvolix.CountHolder
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.StoryTaskCoroutine

class AnchorTopicTempListFragment : BaseTempListFragment() {

    private var tempPresenter: CountHolder? = null

    var topicId: Long? = null

    override fun initPresenters() {
        val item = CountHolder(0)
        this.tempPresenter = item
        attachPresenter(item)
    }

    override fun onClipsUpdated(feedList: ArrayList<*>?, isRefresh: Boolean, total: Int?) {
        // Every item is cast to Story, and the total count is ignored.
        setupFeedList(feedList as ArrayList<Story>, isRefresh)
    }

    override fun refreshData() {
        loadInitialData()
    }

    override fun loadInitialData() {
        // Launches only when both topicId and the presenter are set; otherwise the call does
        // nothing.
        topicId?.let { id ->
            tempPresenter?.let { presenter ->
                CoroutineLauncher.launch(presenter.scope, null, StoryTaskCoroutine(presenter, id, null, 1) as Function2<*, *, *>, 3)
            }
        }
    }

    override fun loadNextPage() {

    }

    override fun onItemClick(position: Int, item: Story, isAd: Boolean) {

        val preList = TemplateListActivity.templateList

        // This overwrites the shared static list before the lookup, so the index refers to this
        // adapter's items.
        TemplateListActivity.templateList = adapter?.items

        // null when there is no list; the screen is still opened in that case
        val index = TemplateListActivity.templateList?.indexOfFirst { it.id == item.id }

        // Stops without logging or navigating when the tapped story is not in the list.
        if (index == -1) return

        // height carries the feed position and url carries this fragment's classification, which
        // is also the "from" value logged below.
        val ancestral = AncestralBean().apply {
            this.name = "templates"
            this.path = item.id.toString()
            this.height = position
            this.url = this@AnchorTopicTempListFragment.classification
        }

        logClick(
            "cl_project_template",
            from = ancestral.url,
            id = item.id.toString()
        )

        val intent = Intent(activity, TemplateListActivity::class.java)
        intent.putExtra("index", index)
        intent.putExtra("feed_index", position)
        intent.putExtra("type", isAd)
        intent.putExtra("id", topicId)
        intent.putExtra("content_id", item.id)
        intent.putExtra("dont_show_feed_ad", true)
        intent.putExtra("ancestral", ancestral)
        BaseApplication.startMode = 4
        // Requires the host to be an AnchorTopicActivity; a different or missing host makes the
        // cast throw.
        ContextCompat.startActivity(activity as AnchorTopicActivity, intent, null)

    }
}
