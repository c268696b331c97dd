/*
 * Handles a tap on the home banner by reading the banner's current page instead of the clicked
 * position. A promotion page (view type 1) logs a click and runs that promotion's own action. Any
 * other page logs template events, collects every Story in the banner into
 * TemplateListActivity.templateList and opens TemplateListActivity for a result with request code
 * 10000. The static list and BaseApplication.startMode are set before the launch, so the opened
 * screen can read them.
 */
package com.garrilia.story.adapter

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import com.garrilia.story.BaseApplication
import com.garrilia.story.activity.TemplateListActivity
import com.garrilia.story.base.adapter.BaseAdapter
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.bean.Story
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logContentClick
import renvolix.AppUtils7
import com.garrilia.story.zennovik.util.AncestralBean
import renvolix.SubHelper

class NewMainBannerClickListener(val holder: RecyclerView.ViewHolder, val adapter: NewMainSetAdapter) : BaseAdapter.OnItemClickListener {
    /**
     * The position argument is ignored. The item comes from bannerView.currentPosition, mapped
     * through getRealPosition to an index in the banner adapter's items.
     */
    override fun onItemClick(position: Int) {
        // The holder must be a NewMainHeadViewHolder, otherwise this cast throws.
        val headHolder = holder as NewMainSetAdapter.NewMainHeadViewHolder
        val bannerView = headHolder.bannerView
        val currentPosition = bannerView.currentPosition
        val context = adapter.context
        Log.e("NewMainFragment", "onClick: pos:$currentPosition realPos:" + adapter.bannerAdapter?.getRealPosition(bannerView.currentPosition))
        val itemViewType = adapter.bannerAdapter?.getItemViewType(bannerView.currentPosition)
        // When bannerAdapter is null, itemViewType is null and the tap goes to the template
        // branch.
        if (itemViewType == 1) {
            val item = adapter.bannerAdapter?.let { it.getItem(it.getRealPosition(bannerView.currentPosition)) }
            if (item is PromotionInfo) {
                val name = item.title
                logClick("banner_promotion", null, null, null, item.bannerActivityId.toString(), null, name)
                item.gotoAction(context, "banner_promotion")
            }
        } else {
            val item = adapter.bannerAdapter?.let { it.getItem(it.getRealPosition(bannerView.currentPosition)) }
            // Click events are logged only when the current item is a Story.
            if (item is Story) {
                logClick("cl_templates", "for_you_recommend", null, SubHelper.instance.getVipType(), item.id.toString(), null, AppUtils7.getFbAppLink(), flag = "home")
                logContentClick("template_card", "foryou_page", contentId = item.recId, strategy = item.strategy)
            }
            // Keeps only the Story items, in banner order, so other item types in the banner never
            // reach the template list.
            val stories = ArrayList<Story>()
            for (t in adapter.bannerAdapter?.items ?: ArrayList<Any>()) {
                if (t is Story) {
                    stories.add(t)
                }
            }
            TemplateListActivity.templateList = stories
            val ancestral = AncestralBean().apply {
                name = "templates"
                // If the item is not a Story, the safe call gives null and toString() turns it
                // into the text "null".
                path = (item as? Story)?.id.toString()
                height = bannerView.currentPosition
                label = "for_you_recommend"
                url = "for_you_recommend"
            }

            val intents = Intent(context, TemplateListActivity::class.java).apply {
                // index and feed_index both get the same real position. For example, loop position
                // 7 over 3 items could map to 1.
                putExtra("index", adapter.bannerAdapter?.getRealPosition(bannerView.currentPosition))
                putExtra("feed_index", adapter.bannerAdapter?.getRealPosition(bannerView.currentPosition))
                putExtra("type", false)
                putExtra("content_id", (adapter.bannerAdapter?.let { it.getItem(it.getRealPosition(bannerView.currentPosition)) } as Story).id)
                putExtra("id", -10001L)
                putExtra("title", "for_you_recommend")
                putExtra("ancestral", ancestral)
                putExtra("dont_show_feed_ad", true)
            }
            // Set before the activity starts.
            BaseApplication.startMode = 1
            // templateList now refers to stories, so this clears that same list and fills it again
            // with the banner's Story items.
            TemplateListActivity.templateList?.clear()
            for (t in adapter.bannerAdapter?.items ?: ArrayList<Any>()) {
                if (t is Story) {
                    TemplateListActivity.templateList?.add(t)
                }
            }
            // The adapter's context must be an Activity for this cast and for the result to come
            // back.
            ActivityCompat.startActivityForResult(context as Activity, intents, 10000, null)
        }
    }

}
