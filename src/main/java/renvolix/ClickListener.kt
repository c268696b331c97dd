/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance stores an
 * integer kind and two untyped objects. onClick casts target and data to the types that kind
 * expects, then calls that object's callback or action. If the objects don't match the kind, a
 * ClassCastException is thrown at click time, not at construction. Some branches also pass
 * ClickThrottle, log through logClick or refresh an adapter with notifyDataSetChanged. Kinds 3, 7
 * and 16, and any other unlisted value, fall to the else branch, which expects a VideoShareView
 * target and ShareAppInfo data.
 */
package renvolix

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.ProductDetails
import com.fb.ads.AudienceNetworkNativesActivity
import com.veltatix.myvideo.fragment.adapter.StickerCategoryAdapter
import com.garrilia.story.activity.SearchActivity
import com.garrilia.story.activity.SettingsActivity
import com.garrilia.story.adapter.CategoryContentAdapter
import com.garrilia.story.adapter.HomeHotWordAdapter
import com.garrilia.story.adapter.NewPromotionAdapter
import com.garrilia.story.adapter.NewTopicListAdapter
import com.garrilia.story.adapter.SearchHistoryAdapter
import com.garrilia.story.adapter.SearchHotWordAdapter
import com.garrilia.story.adapter.SearchSuggestAdapter
import com.garrilia.story.adapter.SubManagementRecordAdapter
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.bean.StoryCategory
import com.garrilia.story.bean.StorySubject
import com.garrilia.story.dialog.OrderNoticeSubDialog
import com.garrilia.story.fragment.MineFragment
import com.garrilia.story.fragment.SearchSuggestFragment
import com.garrilia.story.fragment.TemplateMainFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.zennovik.adapter.EditTextAdapter
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea

/**
 * Shared click listener for several screens.
 *
 * @param kind selects the branch handled in [onClick]
 * @param target the object that owns the callback
 * @param data the value the click acts on
 */
class ClickListener(val kind: Int, val target: Any?, val data: Any?) : View.OnClickListener {

    /**
     * The clicked view v is never read; every branch works only from kind, target and data.
     */
    override fun onClick(v: View?) {
        when(kind){
            0 -> {
                // A null categoryClickCallback makes the click a no-op; otherwise the category's
                // classifyId is passed.
                val callback= (target as CategoryContentAdapter).categoryClickCallback
                callback?.invoke((data as StoryCategory).classifyId)
            }
            // If the adapter's activity is null the branch returns before gotoAction runs;
            // "feed_promotion" is passed along with the promotion.
            1 -> {
                (data as PromotionInfo).gotoAction((target as CategoryContentAdapter).activity?:return,"feed_promotion")
            }
            2 -> {
                val adapter = (target as EditTextAdapter)
                // Re-clicking the selected row does nothing. With selectedPosition 3, a click on
                // row 3 skips all callbacks and the refresh. A click on row 5 sets
                // selectedPosition to 5, fires the listeners and redraws the list.
                if (adapter.selectedPosition != (data as EditTextAdapter.TextViewHolder).absoluteAdapterPosition) {
                    adapter.selectedPosition = data.absoluteAdapterPosition
                    // When getTextItem returns null, the listeners are skipped but the new
                    // selection is still stored and the list still refreshes.
                    adapter.getTextItem(adapter.selectedPosition)?.also {
                        adapter.itemActionListener?.onItemClick(it)
                        adapter.listener?.run {
                            // The listener's payload must be a MakeStoryBottomArea, whose
                            // videoWindow is applied to the clicked item through
                            // EditTextHelper.applyTimeline.
                            val bottomArea = payload as MakeStoryBottomArea
                            EditTextHelper.applyTimeline(it, bottomArea.videoWindow)
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            4 -> {
                (target as WebAdActivityDelegate).run {
                    (data as AudienceNetworkNativesActivity).finish()
                    // The ad activity is finished before listener.onAdClosed is called.
                    listener?.onAdClosed()
                }
            }
            5 -> {
                (target as HomeHotWordAdapter) .clickListener?.invoke(data )
            }
            6 -> {
                (target as MineFragment).run {
                    // The holder's value must be a String; it is passed as the second argument of
                    // startSubscriptionForResultWithDefault.
                    val holder = data as ObjectHolder
                    if (ClickThrottle.canTrigger()) {
                        // A fragment without a context returns here, so no subscription starts.
                        val activity = (context?:return) as Activity
                        ServiceDispatcher.startSubscriptionForResultWithDefault(activity, holder.value as String, null, 12)
                    }
                }
            }
            8 -> {
                (target as NativeAdPresenter).run {
                    (data as AudienceNetworkNativesActivity).finish()
                    // Same order as kind 4, but cacheListener is notified.
                    cacheListener?.onAdClosed()
                }
            }
            9 -> {
                (target as NewPromotionAdapter).run {
                    promotionClickListener?.invoke(data as PromotionInfo)
                }
            }
            10 -> {
                (target as NewTopicListAdapter).run {
                    topicClickListener?.invoke((data as StorySubject).id)
                }
            }
            11 -> {
                (target as SearchHistoryAdapter).run {
                    historyClickListener?.run {
                        // History clicks pass 0 and hot-word clicks pass 1 to the same
                        // onKeywordClick.
                        adapter.onKeywordClick(0, data as String)
                    }
                }
            }
            12 -> {
                (target as SearchHotWordAdapter).run {
                    hotWordClickListener?.run {
                        // Hot-word clicks pass 1 to the shared onKeywordClick.
                        adapter.onKeywordClick(1, data as String)
                    }
                }
            }
            13 -> {
                val adapter = (target as SearchSuggestAdapter)
                val word = (data as String)
                // Nothing happens without a keywordClickListener. With one, logClick runs even
                // when extraLoader is null. The loader's delegate must be a SearchActivity, and
                // its query text is set before the search starts with the "suggest_word" source.
                adapter.keywordClickListener?.also {
                    (it.target as SearchSuggestFragment).extraLoader?.also { loader ->
                        val activity = loader.delegate as SearchActivity
                        activity.setQueryText(word)
                        activity.performSearch(word, "suggest_word")
                    }
                    logClick("cl_suggest_word")
                }

            }
            14 -> {
                val subBubble = target as BooleanHolder
                val activity = data as SettingsActivity
                // Starts the subscription only when the click throttle passes and the holder's
                // value is false.
                if (ClickThrottle.canTrigger() && !subBubble.value) {
                    ServiceDispatcher.startSubscriptionForResultWithDefault(activity, "set", null, 12)
                }
            }
            15 -> {
                val adapter = data as StickerCategoryAdapter
                val holder = target as StickerCategoryAdapter.StickerCategoryHolder
                // bindingAdapterPosition can be NO_POSITION while the layout changes, so it is
                // range-checked. With 4 categories, positions 0 to 3 pass and 4 is rejected.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION && position >= 0 && position < adapter.categories.size) {
                    // The listener is called before selectedIndex changes, so it still sees the
                    // old selection.
                    adapter.listener?.onCategoryClick(position)
                    adapter.selectedIndex = position
                    adapter.notifyDataSetChanged()
                }
            }
            17 -> {
                (target as SubManagementRecordAdapter).run {
                    // Only the productId of the ProductDetails reaches the callback.
                    callback?.invoke((data as ProductDetails).productId)
                }
            }
            18 -> {
                (data as StoryCategory).also {
                    // The channel click is logged with the category's classifyId before the tab is
                    // selected.
                    logClick("channel", type = it.classifyId.toString())
                    (target as com.google.android.material.tabs.TabLayout.Tab).select()
                }
            }
            19 -> {
                (target as TemplateMainFragment).run {
                    logClick("cl_notice")
                    OrderNoticeSubDialog().apply {
                        // data must be a View. SwitchCallable with 13 runs only when the dialog
                        // calls onShowCallback, not when the click happens.
                        onShowCallback = { SwitchCallable(data as View, 13).invoke() }
                        show(this@run.childFragmentManager, OrderNoticeSubDialog::class.java.name)
                    }
                }
            }
            else -> {
                (target as VideoShareView).onBigShareBtnClick?.invoke(data as ShareAppInfo)
            }

        }
    }

    /**
     * Builds a kind 18 listener with the tab as target and the category as data, matching the
     * casts in the kind 18 branch.
     */
    constructor(
        fragment: TemplateMainFragment,
        category: StoryCategory,
        tabItem: com.google.android.material.tabs.TabLayout.Tab
    ) : this(18,tabItem,category) {

    }



}
