/*
 * Shows one story category's template feed: parseArguments reads the category id and name plus
 * funnel labels from the arguments that newInstance builds, and every load method passes that id
 * (sourceId) to the presenter's launch. When results arrive, onClipsReloaded fills the feed and
 * may register a layout listener for a guide overlay. A tapped card builds an AncestralBean with
 * tracking labels, logs two click events and opens TemplateListActivity for a result, handing over
 * the current list through a static field. A missing category leaves the name empty and sourceId
 * at 0, and the loads then use 0.
 */
package com.garrilia.story.fragment

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.core.app.ActivityCompat
import com.garrilia.story.BaseApplication
import com.garrilia.story.activity.TemplateListActivity
import com.garrilia.story.adapter.SimpleTemplateFeedAdapter
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.StoryCategory
import com.garrilia.story.fragment.template_list.BaseTempListFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logContentClick
import renvolix.AppUtils7
import renvolix.ExperimentConfig
import renvolix.DispatchRunnable14
import renvolix.GlobalLayoutDispatcher
import renvolix.GuideConfig
import renvolix.ListUtils
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.SubHelper
import renvolix.StoryListFetcher
import renvolix.StoryListPresenter
import renvolix.ExportTask
import renvolix.StoryLoadContinuation
import renvolix.ViewBindingDelegate

class SubCategoryFragment : BaseTempListFragment() {

    /**
     * Stays null until initPresenters runs, and every load method does nothing while it is null.
     */
    private var presenter: StoryListPresenter<SubCategoryFragment>? = null

    /**
     * from 模板列表的入口
     */
    private var funnelFrom: String? = null

    /**
     * When non-empty, replaces the category name as ancestral.url.
     */
    private var flag: String? = null

    /**
     * Chooses BaseApplication.startMode 7 instead of 6 when a card is opened.
     */
    var shareMode = false

    override fun parseArguments(bundle: Bundle) {
        val data: StoryCategory? = bundle.getParcelable("data")
        bundle.getString("from")
        funnelFrom = bundle.getString("funnel_from")
        flag = bundle.getString("flag")
        val classifyId = data?.classifyId
        val classifyName = data?.classifyName
        this.categoryName = classifyName ?: ""
        this.sourceId = classifyId ?: 0L

        if (DEBUG) {
            Log.d(TAG, "storyList -> id = [$classifyId], name = [$classifyName]")
        }
    }



    private var categoryName: String = ""

    /**
     * Passed to startActivityForResult, so the activity's result can be matched to this launch.
     */
    private val requestCode = 10000

    override fun initPresenters() {
        presenter = StoryListPresenter<SubCategoryFragment>().also {
            attachPresenter(it)
        }
    }


    override fun onItemClick(position: Int, item: Story, update: Boolean) {
        activity?.let {
            val templateList = adapter?.items
            TemplateListActivity.templateList = templateList
            // The item's index in the list handed to TemplateListActivity, matched by id, so it
            // can differ from the feed position; a card whose id is not found there is ignored.
            val contentSource: Int? = templateList?.indexOfFirst { story -> story.id == item.id }
            if (contentSource == -1) return
            val ancestral = AncestralBean()

            ancestral.name = "templates"
            ancestral.path = item.id.toString()
            ancestral.height = position

            // For example, sourceId 42 gives "42", and "42_guide" while a guide is active;
            // sourceId -1002 uses the category name instead.
            var dataFrom: String? = sourceId.toString()
            if (sourceId == -1002L) {
                dataFrom = this.categoryName
            }
            val funnelFrom = funnelFrom
            // An empty or missing funnel_from falls back to FROM, "classification_2".
            ancestral.label = if (funnelFrom.isNullOrEmpty()) {
                FROM
            } else {
                this.funnelFrom
            }
            val flag = flag
            ancestral.url = if (flag.isNullOrEmpty()) {
                this.categoryName
            } else {
                this.flag
            }
            if (DEBUG) {
                Log.d(TAG, "onStoryItemClick ancestralBean:" + ancestral)
            }
            // The same suffix goes on both the logged location and the label, so the two stay
            // consistent.
            if (GuideConfig.activeGuide != null) {
                dataFrom = dataFrom + "_guide"
                ancestral.label = ancestral.label?.plus("_guide")
            }
            val contentId = item.id.toString()
            val fbAppLink = AppUtils7.getFbAppLink()


            logClick(
                "cl_templates",
                location = dataFrom,
                vipState = SubHelper.instance.vipType,
                id = contentId,
                eventPage = "home",
                link = fbAppLink

            )


            logContentClick(
                name = "template_card",
                container = "classify_page",
                contentId = item.recId,
                strategy = item.strategy
            )

            val intent = Intent(it, TemplateListActivity::class.java)
            intent.putExtra("index", contentSource)
            intent.putExtra("feed_index", position)
            intent.putExtra("type", update)
            intent.putExtra("id", sourceId)
            intent.putExtra("dont_show_feed_ad", false)
            intent.putExtra("content_id", item.id)

            // dataFrom is empty only when sourceId is -1002, the category name is empty and no
            // guide is active, so the title is usually dataFrom.
            intent.putExtra("title", if (dataFrom.isNullOrEmpty()) this.categoryName else dataFrom)
            intent.putExtra("ancestral", ancestral)
            if (shareMode) {
                BaseApplication.startMode = 7
            } else {
                BaseApplication.startMode = 6
            }

            // Started through the hosting activity, so the result arrives there with requestCode.
            ActivityCompat.startActivityForResult(it, intent, requestCode, null)
        }
    }

    companion object {
        private const val FROM = "classification_2"

        private const val TAG = "SubCategoryFragment"

        val DEBUG = AppConfig.DEBUG

        /** One category's page; parseArguments reads these arguments back. */
        fun newInstance(category: StoryCategory, index: Int, funnelFrom: String?, flag: String?): SubCategoryFragment {
            return SubCategoryFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", category)
                    putInt("index", index)
                    putString("from", FROM)
                    putString("funnel_from", funnelFrom)
                    putString("flag", flag)
                }
            }
        }
    }

    override fun onClipsReloaded(
        clips: ArrayList<*>,
        append: Boolean,
        included: List<*>?,
        excluded: List<*>?,
        hasMore: Boolean
    ) {
        // Hands setupFeedList the append flag, which decides whether the new stories replace or
        // extend the feed; included, excluded and hasMore are not used here.
        setupFeedList(clips as ArrayList<Story>, append)

        (adapter as? SimpleTemplateFeedAdapter)?.fragment = this@SubCategoryFragment

        // 引导浮层
        if (GuideConfig.shouldShowNewUserGuide()) {
            SystemClock.elapsedRealtime()
            // The default 0 counts as a valid style, so an unset experiment still registers the
            // listener.
            val value = ExperimentConfig.getInt("qHBINQj", 0)
            // values outside 0..2 fall back to style 1
            val style = if (value < 0 || value >= 3) 1 else value

            // Style 1, including every out-of-range value such as -5, shows no overlay; 0 and 2
            // register GlobalLayoutDispatcher on the list's layout.
            if (style != 1) {
                binding.templateList.viewTreeObserver?.addOnGlobalLayoutListener(
                    GlobalLayoutDispatcher(this, 12)
                )
            }
        }
    }

    override fun loadInitialData() {
        presenter?.apply {
            val key = sourceId
            // Fetches the first page with a cache key derived from sourceId; refreshData launches
            // the same fetch.
            this.launch(StoryListFetcher(key, this, ExportTask.buildCacheKey(key), null) as Function2<CoroutineScope, Continuation<Unit>, Any?>)
        }
    }

    override fun loadNextPage() {
        presenter?.apply {
            val key = sourceId
            // Passes the current adapter items, converted to a non-null list, so the continuation
            // can load the page that follows them.
            this.launch(
                StoryLoadContinuation(
                    this,
                    key,
                    ListUtils.toNonNullList(adapter?.items),
                    null,
                    0
                ) as Function2<CoroutineScope, Continuation<Unit>, Any?>
            )
        }
    }

    override fun refreshData() {
        presenter?.apply {
            val key = sourceId
            this.launch(StoryListFetcher(key, this, ExportTask.buildCacheKey(key), null) as Function2<CoroutineScope, Continuation<Unit>, Any?>)
        }
    }

    override fun onResume() {
        super.onResume()
        // binding is read only when the fragment has a view.
        if (view == null) return
        // post queues the runnable on the list's message queue, so it runs after onResume has
        // returned.
        binding.templateList.post(DispatchRunnable14(this, 23))
    }
}
