/*
 * Handles a tap on a topic in the feed: it logs the subject id, clears its change count, redraws
 * that row, and forwards the subject to feedListener.
 */
package renvolix

import com.garrilia.story.adapter.TemplateFeedAdapter
import com.garrilia.story.base.adapter.BaseAdapter
import com.garrilia.story.bean.StorySubject
import com.garrilia.story.statistics.logClick

class TemplateFeedItemClickListener(val adapter: TemplateFeedAdapter) :
    BaseAdapter.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val subject: StorySubject = adapter.topicAdapter.items[position] as StorySubject
        logClick("cl_special", subject.id.toString())
        (adapter.topicAdapter.items[position] as StorySubject).numberOfChanges = 0
        adapter.topicAdapter.notifyItemChanged(position)
        //点击一个专辑
        adapter.feedListener?.invoke(subject)
    }
}
