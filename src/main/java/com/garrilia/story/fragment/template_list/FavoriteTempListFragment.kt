/*
 * Loads its grid from a StoryTemplateRequester with a fixed source id of -1000 and opens
 * TemplateListActivity at the tapped story. Initial load, next page, refresh and the code 9 event
 * each launch a StoryLoadJob on the presenter, differing only in the mode argument. Results return
 * through onClipsReloaded into the base class's setupFeedList.
 */
package com.garrilia.story.fragment.template_list

import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.garrilia.story.BaseApplication
import com.garrilia.story.activity.TemplateListActivity
import com.garrilia.story.activity.TopicActivity
import com.garrilia.story.bean.Story
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logContentClick
import renvolix.MessageEvent
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.StateListener
import renvolix.StoryLoadJob
import renvolix.StoryTemplateRequester
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FavoriteTempListFragment :
    BaseTempListFragment(), StateListener {
    /**
     * Created in initPresenters; until then every load method and the code 9 handler do nothing,
     * because they run only through presenter?.let.
     */
    private var presenter: StoryTemplateRequester? = null
    override fun restoreState(savedInstanceState: Bundle?) {
        // The saved state is not read; sourceId is always -1000, so code 6 events must carry
        // -1000L to trigger loadNextPage.
        sourceId = (-1000).toLong()
    }

    override fun initPresenters() {
        presenter = StoryTemplateRequester(1)
        presenter?.let { attachPresenter(it) }
    }

    /**
     * Only a TopicActivity host loads topic details; any other host makes this a no-op.
     */
    override fun onTopicPageShown() {
        val activity = activity
        if (activity is TopicActivity) {
            activity.loadTopicDetail()
        }
    }

    /**
     * Sets TemplateListActivity.templateList to the current items before opening. "index" is the
     * story's position in those items, found by id, and can differ from the position argument. If
     * the id is not found, nothing opens, but storyList stays set.
     */
    override fun onItemClick(position: Int, story: Story, isLeft: Boolean) {
        val items = adapter?.items
        TemplateListActivity.templateList = items
        val template = items?.indexOfFirst { it.id == story.id }
        if (template == -1) return
        // The payload's height field carries the feed position, and its label falls back to
        // "classification_2" the same way the base class's show logging does.
        val parcelPayload = AncestralBean().apply {
            name = "templates"
            path = story.id.toString()
            this.height = position
            label = if (this@FavoriteTempListFragment.classification.isNullOrEmpty()) {
                "classification_2"
            } else this@FavoriteTempListFragment.classification
        }
        logContentClick(
            "template_card",
            "collection_details_page",
            null,
            story.recId,
            story.strategy,
            null,
            null,
            null,
            null
        )
        logClick(
            "cl_project_template",
            null,
            null,
            null,
            story.id.toString(),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        // startMode is set to 1 while the intent is built, before the activity starts. "index" is
        // the id-based position and "feed_index" is the raw click position.
        val intent = Intent(activity, TemplateListActivity::class.java).apply {
            putExtra("index", template)
            putExtra("feed_index", position)
            putExtra("type", isLeft)
            putExtra("id", sourceId)
            putExtra("content_id", story.id)
            putExtra("dont_show_feed_ad", true)
            putExtra("ancestral", parcelPayload)
            BaseApplication.startMode = 1
        }
        // Request code 10000; activity!! throws if the fragment is no longer attached when the
        // click is handled.
        ActivityCompat.startActivityForResult(activity!!, intent, 10000, null)
    }

    override fun loadInitialData() {
        // Modes 1, 2 and 0 select initial load, next page and refresh.
        presenter?.let { it.launch(StoryLoadJob(it, null, 1)) }
    }

    override fun loadNextPage() {
        presenter?.let { it.launch(StoryLoadJob(it, null, 2)) }
    }

    override fun refreshData() {
        presenter?.let { it.launch(StoryLoadJob(it, null, 0)) }
    }

    override fun onCollectStateChanged(source: Long, isRemoved: Boolean) {
    }

    // 数据重新加载完成
    override fun onClipsReloaded(
        clips: ArrayList<*>,
        hasMore: Boolean,
        categories: List<*>?,
        categories1: List<*>?,
        b3: Boolean
    ) {
        // Only the clips and hasMore are used; setupFeedList rebuilds the adapter from this list.
        setupFeedList(clips as ArrayList<Story>, hasMore)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // The guard is repeated because the base class returning early does not stop this override
        // from continuing.
        if (isDetached || !isAdded) return
        when (event.code) {
            // Code 9 launches the same mode-0 job as refreshData.
            9 -> presenter?.let { it.launch(StoryLoadJob(it, null, 0)) }
        }
    }
}
