/*
 * Loads and shows the templates of one topic through a StoryEventBus presenter: a
 * StoryLoadCoroutine for the first load and refreshes, and a StoryLoadContinuation that carries
 * the items already shown for later pages. Each load posts only once both topicId and the
 * presenter are set. Loaded stories come back through onClipsReloaded into the feed list. A tapped
 * card shares the adapter's items with TemplateListActivity and opens it at that story.
 */
package com.garrilia.story.fragment.template_list

import android.content.Intent
import androidx.core.app.ActivityCompat
import com.garrilia.story.BaseApplication
import com.garrilia.story.activity.TemplateListActivity
import com.garrilia.story.activity.TopicActivity
import com.garrilia.story.bean.Story
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logContentClick
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.ListUtils
import renvolix.StoryEventBus
import renvolix.StoryLoadCoroutine
import renvolix.StoryLoadContinuation

class TopicTempListFragment : BaseTempListFragment() {

    // Topic-specific state
    @JvmField
    var topicId: Long? = null

    // Presenter
    var presenter: StoryEventBus? = null

    /**
     * Must run before any load method; until it does, presenter is null and each load call returns
     * without posting anything.
     */
    override fun initPresenters() {
        presenter = StoryEventBus()
        attachPresenter(presenter!!)
    }

    // ========== Template methods ==========

    override fun loadInitialData() {
        val tid = topicId ?: return
        val p = presenter ?: return
        // First load and refresh post the same request type and differ only in the third argument,
        // 1 here and 0 in refreshData.
        p.post(StoryLoadCoroutine(p, tid, 1))
    }

    override fun refreshData() {
        val tid = topicId ?: return
        val p = presenter ?: return
        p.post(StoryLoadCoroutine(p, tid, 0))
    }

    override fun loadNextPage() {
        val tid = topicId ?: return
        val p = presenter ?: return
        // The items already shown go along with the next-page request; the list is empty when no
        // adapter is set.
        val list = ListUtils.toNonNullList(adapter?.items)
        p.post(StoryLoadContinuation(p, tid, list, null, 3))
    }

    override fun onClipsReloaded(
        list: ArrayList<*>?, isRefresh: Boolean,
        collections: List<*>?,
        stickers: List<*>?, effectMusic: Boolean
    ) {
        // The cast assumes the list holds Story items; the collections, stickers and effectMusic
        // arguments are ignored.
        setupFeedList(list as ArrayList<Story>, isRefresh)
    }

    override fun onTopicPageShown() {
        (activity as? TopicActivity)?.loadTopicDetail()
    }

    override fun onItemClick(pos: Int, story: Story, isFeed: Boolean) {
        // The items are published through TemplateListActivity's shared field before the intent
        // starts. The index sent is found by story id in that list, so it can differ from pos,
        // which is sent separately as feed_index.
        TemplateListActivity.templateList = adapter?.items
        val index = TemplateListActivity.templateList?.indexOfFirst { it.id == story.id }
        if (index != -1) {
            val ancestral = AncestralBean().apply {
                this.name = "templates"
                path = story.id.toString()
                height = pos
                // A null or empty classification falls back to "classification_2".
                this.label = this@TopicTempListFragment.classification
                        ?.takeIf { it.isNotEmpty() } ?: "classification_2"
            }
            val id = topicId.toString()
            logContentClick(
                name = "template_card",
                container = "collection_details_page",
                contentId = story.recId,
                strategy = story.strategy
            )
            logClick(
                "cl_project_template",
                from = id,
                id = story.id.toString()
            )
            val intent = Intent(activity, TemplateListActivity::class.java).apply {
                putExtra("index", index)
                putExtra("feed_index", pos)
                putExtra("type", isFeed)
                putExtra("id", topicId)
                putExtra("content_id", story.id)
                putExtra("dont_show_feed_ad", true)
                putExtra("ancestral", ancestral)
            }
            BaseApplication.startMode = 2
            // Launches with request code 10000; startMode is set to 2 just before the launch.
            ActivityCompat.startActivityForResult(activity!!, intent, 10000, null)
        }
    }
}
