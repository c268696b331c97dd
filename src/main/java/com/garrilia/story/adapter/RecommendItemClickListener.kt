package com.garrilia.story.adapter

import android.content.Intent
import android.view.View
import com.garrilia.story.activity.RecommendTemplatesActivity
import com.garrilia.story.bean.Story
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logContentClick
import renvolix.ClickThrottle
import com.garrilia.story.zennovik.util.AncestralBean

/**
 * Opens the recommended templates screen at the tapped card, passing the adapter's whole list.
 */
class RecommendItemClickListener(
    val adapter: StoryDetailRecommendAdapter,
    val story: Story,
    val holder: StoryDetailRecommendAdapter.Holder,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Taps inside the throttle window are dropped, so one burst of taps opens one screen.
        if (ClickThrottle.canTrigger()) {
            // mode 1 marks the detail-page list. Every other mode is logged as the
            // download-page list, and refer and strategy below follow the same split.
            val eventName = if (adapter.mode == 1) "cl_detail_recommend" else "cl_down_template"
            logClick(eventName, contentId = story.id.toString())
            val ancestral = AncestralBean().apply {
                name = "templates"
                path = story.id.toString()
                height = position
                label = if (adapter.mode == 1) "detail_recommend" else "down_recommend"
                url = if (adapter.mode == 1) "detail_recommend" else "down_recommend"
            }
            logContentClick("template_card", "recommend_details_page", contentId = story.recId, strategy = story.strategy)
            val intent = Intent(adapter.context, RecommendTemplatesActivity::class.java).apply {
                putExtra("feed_index", position)
                putExtra("content_id", story.id)
                putExtra("ancestral", ancestral)
                putExtra("recommend_story", adapter.stories)
            }
            adapter.context.startActivity(intent)
            // Runs only if a listener is set, after the new screen has been started.
            adapter.listener?.invoke()
        }
    }
}
