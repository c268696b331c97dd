/*
 * One class serves four callback interfaces. Each callback casts target to the concrete type it
 * expects, and type chooses the variant in e and onComplete. A target that does not match the
 * callback in use throws ClassCastException at the cast. onConfigureTab fills tab views from a
 * TemplateMainFragment's categories, c opens the all-category screen, and create hands target to
 * OkHttp as its EventListener. e reacts to item picks in the watermark or effect fragments, and
 * onComplete completes either a wakeful intent or a PendingResult.
 */
package renvolix

import android.content.Intent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import okhttp3.Call
import okhttp3.EventListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.veltatix.engine.bean.TimelineData
import com.veltatix.myvideo.activity.MaterialSingleSelectActivity
import com.veltatix.myvideo.fragment.WaterEffectFragment
import com.veltatix.myvideo.fragment.WaterFragment
import com.veltatix.third.adpater.BaseQuickAdapter
import com.garrilia.story.activity.AllCategoryActivity
import com.bumptech.glide.request.RequestOptions
import com.garrilia.story.android.R
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.bean.StoryCategory
import com.garrilia.story.fragment.TabCategoryFragment
import com.garrilia.story.fragment.TemplateMainFragment
import com.garrilia.story.statistics.logClick

class MultiTypeCallback(
    val target: Any,
    val type: Int,
) : TabLayoutMediator.TabConfigurationStrategy, EventListener.Factory, OnCompleteListener<Any?>, BaseQuickAdapter.a {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as TemplateMainFragment
        // The layout is inflated only for a tab with no custom view yet; a reused tab keeps its
        // views and only their content is refreshed.
        if (tab.customView == null) {
            tab.setCustomView(R.layout.tab_img_text_layout)
        }
        // Throws when categories is null or position is outside the list.
        val category = fragment.categories!![position] as StoryCategory
        tab.customView?.setOnClickListener(ClickListener(fragment, category, tab))
        tab.customView?.findViewById<TextView>(R.id.tv_tab)?.text = category.classifyName

        val icon = category.icon
        val iconView = tab.customView?.findViewById<ImageView>(R.id.img_icon)
        if (iconView != null) {
            // The icon shows only for a non-empty URL with showIcon exactly 1; otherwise GONE, so
            // it takes no space.
            if (!icon.isNullOrEmpty() && category.showIcon == 1) {
                iconView.visibility = View.VISIBLE
                UrlImageLoader.load(
                    icon, iconView,
                    RequestOptions().placeholder(R.drawable.common_shape_common_placeholder), null, null, 0.0, 56
                )
            } else {
                iconView.visibility = View.GONE
            }
        }

        val numberOfChanges = category.numberOfChanges
        val countView = tab.customView?.findViewById<TextView>(R.id.tv_new_num)
        if (countView != null) {
            // A zero count hides the badge and skips the text.
            if (numberOfChanges == 0) {
                countView.visibility = View.GONE
                return
            }
            countView.visibility = View.VISIBLE
            // Counts are capped for display: 99 shows "99", while 150 shows "99+".
            countView.text = if (numberOfChanges <= 99) numberOfChanges.toString() else "99+"
        }
    }

    fun c() {
        val fragment = target as TabCategoryFragment
        if (AppConfig.DEBUG) {
            Log.d("StoryCategoryFragment", "load more")
        }
        // Without a context the screen is not opened, but load-more is still finished at the end.
        val context = fragment.context
        if (context != null) {
            val intent = Intent(context, AllCategoryActivity::class.java)
            intent.putExtra("categoryId", -1002L)
            var recorder: ClickTracker? = null
            intent.putExtra("funnel_from", null as String?)
            intent.putExtra("flag", null as String?)
            context.startActivity(intent)
            logClick("cl_b_s_templates")
            // When tracking is enabled, the shared tracker is created on first use; otherwise
            // recorder stays null and the event is skipped.
            if (ClickTracker.enabled) {
                if (ClickTracker.instance == null) {
                    ClickTracker.instance = ClickTracker()
                }
                recorder = ClickTracker.instance
            }
            recorder?.track("category_swipe_up")
        }
        // Runs in both cases, so the load-more indicator always stops.
        fragment.requireBinding().loadMoreView.finishLoadMore()
    }

    override fun create(call: Call): EventListener {
        // Every call gets the same target listener.
        return target as EventListener
    }

    override fun e(position: Int) {
        when (type) {
            // For the effect fragment, position 0 hides both option panels, 1 shows the mosaic
            // panel, and any other position shows the blur panel; all three bars reset to 100 on
            // every pick.
            11 -> {
                val fragment = target as WaterEffectFragment
                val optionsLayout = fragment.blurLayout
                if (position == 0) {
                    optionsLayout.visibility = View.INVISIBLE
                    fragment.mosaicLayout.visibility = View.INVISIBLE
                } else if (position == 1) {
                    optionsLayout.visibility = View.INVISIBLE
                    fragment.mosaicLayout.visibility = View.VISIBLE
                } else {
                    optionsLayout.visibility = View.VISIBLE
                    fragment.mosaicLayout.visibility = View.INVISIBLE
                }
                fragment.blurLevelBar.progress = 100
                fragment.mosaicNumberBar.progress = 100
                fragment.mosaicLevelBar.progress = 100
                fragment.effectAdapter.setSelectedPosition(position)
                val listener = fragment.effectListener
                if (listener != null) {
                    // The listener gets the picked item cast to StoryAssetInfo, or null.
                    listener.onMetadataLoaded(fragment.effectAdapter.getItem(position) as StoryAssetInfo?, false)
                }
            }

            else -> {
                val fragment = target as WaterFragment
                // Position 0 is never marked as selected in the watermark adapter.
                if (position != 0) {
                    fragment.assetAdapter.setSelectedPosition(position)
                }
                val item = fragment.assetAdapter.getItem(position) as AssetInfo?
                if (item != null) {
                    // A row whose name equals the localized "add" string opens the single-material
                    // picker with media.type 2 and request code 104 instead of applying a
                    // watermark.
                    if (fragment.resources.getString(R.string.add) == item.name) {
                        val bundle = TextHelper.bundleInt(2, "media.type")
                        ActivityStack.getInstance()
                        ActivityStack.startForResult(
                            fragment.activity, MaterialSingleSelectActivity::class.java, bundle, 104
                        )
                    } else if (!TextUtils.isEmpty(item.assetPath) || item.type != 0) {
                        TimelineData.getInstance().meicamWaterMark.setWatermarkPath(item.assetPath)
                        val listener = fragment.actionListener
                        if (listener != null) {
                            listener.onMetadataLoaded(item, false)
                        }
                    }
                }
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when (type) {
            // Type 10 completes a wakeful intent; any other type resolves the PendingResult's
            // completion with null.
            10 -> CommonUtils3.completeWakefulIntent(target as Intent)
            else -> (target as PendingResult).completion.trySetResult(null)
        }
    }
}
