/*
 * Handles a click on a template card for three adapters, picked by kind: 0 for the recommend row,
 * 1 for the intellect template list and any other value for the template feed. Each branch casts
 * viewHolder and adapter to the types its kind expects, so a mismatched pair throws
 * ClassCastException. Each branch reads bindingAdapterPosition at click time and stops on -1,
 * while story stays the item fixed when the listener was built. Kind 0 opens TemplateListActivity,
 * kind 1 pauses the preview and then refreshes or fills the template, and the feed kind loads an
 * ad and forwards the click.
 */
package renvolix

import com.garrilia.story.zennovik.util.AncestralBean
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrilia.story.activity.TemplateListActivity
import com.garrilia.story.adapter.ForYouRecommendAdapter
import com.garrilia.story.adapter.RecommendHolder
import com.garrilia.story.adapter.TemplateFeedAdapter
import com.garrilia.story.adapter.TemplateViewHolder
import com.garrilia.story.bean.Story
import com.garrilia.story.fragment.TemplateChildFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logContentClick
import com.garrilia.story.zennovik.MakeStoryIntellectActivity
import com.garrilia.story.zennovik.adapter.IntellectTemplateAdapter
import com.garrilia.story.zennovik.widget.StoryVideoIntellectWindow
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

class TemplateClickListener(
    val viewHolder: RecyclerView.ViewHolder,
    val adapter: RecyclerView.Adapter<*>,
    val story: Story,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(ck: View) {
        when (kind) {
            0 -> {
                val holder = viewHolder as TemplateViewHolder
                val recommendAdapter = adapter as ForYouRecommendAdapter
                val position = holder.bindingAdapterPosition
                // -1 is RecyclerView.NO_POSITION, which is seen while the item is being removed or
                // is not yet laid out.
                if (position == -1) return
                val listener = recommendAdapter.listener
                if (listener != null) {
                    // The listener must be a StoryWrapper that holds a WeakReference to the
                    // fragment; a collected fragment ends the click.
                    val owner = ((listener as StoryWrapper).source as WeakReference<*>).get()
                            as TemplateChildFragment?
                    if (owner == null) return
                    val hasMore = owner.hasMore
                    if (TemplateChildFragment.DEBUG) {
                        Log.v("TemplateChildFragment", "onRecommendClick -- " + position + ", " + hasMore)
                    }
                    val activity: Activity? = owner.activity
                    // No screen is opened from a destroyed or finishing activity, or from a
                    // fragment that is not added.
                    if (activity == null || activity.isDestroyed || activity.isFinishing || !owner.isAdded) return

                    val feedAdapter = owner.feedAdapter ?: return
                    val rh: RecommendHolder = feedAdapter.recommendHolder ?: return
                    val innerAdapter = rh.adapter
                    val stories = innerAdapter?.stories ?: ArrayList()
                    // The recommend adapter's stories, or an empty list, become the static list
                    // that the next screen reads.
                    TemplateListActivity.templateList = stories
                    if (TemplateChildFragment.DEBUG) {
                        Log.v("TemplateChildFragment", "onRecommendClick -- templateList = " + stories.size)
                    }
                    val inList = TemplateListActivity.templateList
                    // Stays null when there is no list; -1 when the story is not in it
                    var baseIndex: Int? = null
                    if (inList != null) {
                        var idx = 0
                        var found = false
                        // Linear search by id: for ids [7, 3, 9], story 9 gives baseIndex 2 and
                        // story 5 gives -1.
                        while (idx < inList.size) {
                            if (inList[idx].id == story.id) {
                                found = true
                                break
                            }
                            idx++
                        }
                        baseIndex = if (found) idx else -1
                    }
                    // Runs when the story was found, and also when baseIndex stayed null.
                    if (baseIndex != -1) {
                        val argId = story.id.toString()
                        val linkClick = AppUtils7.getFbAppLink()
                        logClick("cl_templates", "for_you_recommend", null, SubHelper.instance.vipType, argId, null, linkClick, null, null, "home")
                        logContentClick("template_card", "foryou_page", null, story.recId, story.strategy, null, null, null, null)
                        val ancestral = AncestralBean().apply {
                            this@apply.name = "templates"
                            this@apply.path = argId
                            // The adapter position travels in the height field.
                            this@apply.height = position
                            this@apply.label = "for_you_recommend"
                            this@apply.url = "for_you_recommend"
                        }
                        val intent = Intent(owner.activity, TemplateListActivity::class.java).apply {
                            putExtra("index", baseIndex)
                            putExtra("feed_index", position)
                            putExtra("type", hasMore)
                            putExtra("id", -10001L)
                            putExtra("content_id", story.id)
                            putExtra("title", "for_you_recommend")
                            putExtra("ancestral", ancestral)
                            putExtra("tag", "for_you_recommend")
                        }
                        // Started with the fragment's requestCode, so the result comes back under
                        // that code.
                        ActivityCompat.startActivityForResult(activity, intent, owner.requestCode, null)
                    }
                }
            }
            1 -> {
                val holder = viewHolder as IntellectTemplateAdapter.TemplateHolder
                val intellectAdapter = adapter as IntellectTemplateAdapter
                // The throttle is checked before the position, so a throttled click changes
                // nothing.
                if (!ClickThrottle.canTrigger()) return
                val position = holder.bindingAdapterPosition
                if (position == -1 || position >= intellectAdapter.stories.size) return
                // editingPosition is set for every click that passes the checks, whether or not a
                // callback exists.
                intellectAdapter.editingPosition = position
                var firstClick = false
                // firstClick is true only for a click on the already selected item while no retry
                // is shown; with retry showing, the edit layer is hidden and the click takes the
                // refresh path.
                if (intellectAdapter.selectedPosition == position) {
                    if (!intellectAdapter.showRetry) {
                        firstClick = true
                    } else {
                        holder.editLayer.visibility = View.GONE
                    }
                }
                val listener = intellectAdapter.callback
                if (listener != null) {
                    // The callback's payload must be a MakeStoryIntellectActivity, or the cast
                    // throws.
                    val activity = listener.payload as MakeStoryIntellectActivity
                    if (MakeStoryIntellectActivity.DEBUG) {
                        LogUtils.verbose(position, "---onItemClick---position：", "make_story_intellect")
                    }
                    activity.pendingStory = story
                    // Preview playback is paused and streaming stopped before either path runs.
                    val player: StoryVideoIntellectWindow = activity.binding.videoWindow
                    player.paused = true
                    player.streamingContext.stop()
                    if (!firstClick) {
                        logClick("cl_auto_template_use", null, null, null, null, null, null, null, null, null, null, null, position, null, null)
                        activity.previewManager?.refreshStory(story, false)
                    } else {
                        val presenter = activity.templateFillTask
                        if (presenter != null) {
                            val template = activity.currentTemplate
                            val compileStories = MakeStoryIntellectActivity.compileStories
                            val currentTimeMillis = System.currentTimeMillis()
                            // Ignores a repeated click within one second
                            if (currentTimeMillis - presenter.startTime < 1000L) {
                                if (DebugConfig.isDebug()) {
                                    Log.d("IntellectPresenter", "gotoMakeStoryActivity return")
                                }
                            } else {
                                // Example: with startTime 4500, a click at 5000 is 500 ms later
                                // and is ignored; a click at 5600 passes and sets startTime to
                                // 5600.
                                presenter.startTime = currentTimeMillis
                                // startTime is already updated even when compileStories is null or
                                // empty and nothing is launched.
                                if (compileStories != null && !compileStories.isEmpty()) {
                                    presenter.launch(LoadSuspendBlock(template, story, presenter, null, 1) as Function2<CoroutineScope, Continuation<Unit>, Any?>)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val holder = viewHolder as TemplateFeedAdapter.TemplateViewHolder
                val feedListAdapter = adapter as TemplateFeedAdapter
                val position = holder.bindingAdapterPosition
                if (position == -1 || position >= feedListAdapter.items.size) return
                // Loads the native ad on each valid click, before the listener check and whether
                // or not a listener exists.
                CardUtils.getAdManager(1).loadAd("ZennovikAn_BackToHome_LayerOver_Native", null)
                val listener = feedListAdapter.onItemClickListener
                listener?.onItemClick(holder.itemView, position, story)
            }
        }
    }
}
