/*
 * Handles a long press on a story card in one of two lists, picked by mode: 0 for
 * ForYouRecommendAdapter with its TemplateViewHolder, any other value for TemplateFeedAdapter and
 * its nested holder. Both branches log a long-press click, record the story id on the owning
 * TemplateChildFragment, attach cancel and icon-layer callbacks to the fragment's press view and
 * show it. Both then stop the card's parent from intercepting the rest of the touch. The holder
 * and adapter passed in must match the mode, or the casts throw ClassCastException.
 */
package renvolix

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garrilia.story.adapter.ForYouRecommendAdapter
import com.garrilia.story.adapter.TemplateFeedAdapter
import com.garrilia.story.adapter.TemplateViewHolder
import com.garrilia.story.bean.Story
import com.garrilia.story.fragment.TemplateChildFragment
import com.garrilia.story.statistics.logClick

import java.lang.ref.WeakReference

class TemplateLongClickListener : View.OnLongClickListener {

    val holder: RecyclerView.ViewHolder
    val adapter: RecyclerView.Adapter<*>
    val story: Story
    /**
     * Selects the branch in onLongClick: 0 means the recommend adapter, anything else the feed
     * adapter.
     */
    val mode: Int

    constructor(
        holder: RecyclerView.ViewHolder,
        adapter: RecyclerView.Adapter<*>,
        story: Story,
        mode: Int
    ) {
        this.mode = mode
        this.holder = holder
        this.adapter = adapter
        this.story = story
    }

    override fun onLongClick(view: View?): Boolean {
        when (this.mode) {
            0 -> {
                val viewHolder = this.holder as TemplateViewHolder
                val forYouRecommendAdapter = this.adapter as ForYouRecommendAdapter
                // -1 is RecyclerView.NO_POSITION, so a press on a holder that is no longer bound
                // does nothing.
                if (viewHolder.bindingAdapterPosition != -1) {
                    val listener = forYouRecommendAdapter.listener
                    if (listener != null) {
                        val itemView = viewHolder.itemView
                        // The listener must be a StoryWrapper whose source is a WeakReference to
                        // the fragment; if the fragment has been collected, the press view is
                        // skipped but touch interception is still disabled.
                        val wrapper = listener as StoryWrapper
                        logClick("cl_story_long_press")
                        val fragment = (wrapper.source as WeakReference<*>).get() as TemplateChildFragment?
                        if (fragment != null) {
                            // This branch sets pendingFlag to true, while the feed branch sets it
                            // to false; the story id is stored in both.
                            fragment.pendingFlag = true
                            fragment.pendingId = this.story.id
                            val pv = fragment.pressView
                            pv?.setOnSelectCancel(TemplateChildAction(fragment, 2))
                            val pv1 = fragment.pressView
                            pv1?.setOnSelectIconLayerCallBack(TemplateChildCallback(fragment, 1))
                            val pv2 = fragment.pressView
                            pv2?.show()
                        }
                        // Without this, the parent could take over the ongoing gesture, for
                        // example as a scroll, while the press view is open.
                        itemView.parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
            else -> {
                val viewHolder = this.holder as TemplateFeedAdapter.TemplateViewHolder
                val templateFeedAdapter = this.adapter as TemplateFeedAdapter
                val position = viewHolder.bindingAdapterPosition
                if (position != -1) {
                    // Only the feed branch also checks that the position is inside items, so a
                    // stale position past the list end is ignored.
                    if (position < templateFeedAdapter.items.size) {
                        val callbackHolder = templateFeedAdapter.feedListener
                        if (callbackHolder != null) {
                            val itemView = viewHolder.itemView
                            // Here the fragment comes straight from the feed listener, with no
                            // weak reference and no null check.
                            val parent = callbackHolder.fragment
                            logClick("cl_story_long_press")
                            parent.pendingFlag = false
                            parent.pendingId = this.story.id
                            val pv = parent.pressView
                            pv?.setOnSelectCancel(TemplateChildAction(parent, 2))
                            val pv1 = parent.pressView
                            pv1?.setOnSelectIconLayerCallBack(TemplateChildCallback(parent, 1))
                            val pv2 = parent.pressView
                            pv2?.show()
                            itemView.parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
            }
        }
        // Returning true consumes the long press in every case, even when no branch acted.
        return true
    }
}
