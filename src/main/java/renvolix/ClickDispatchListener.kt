/*
 * Routes a click to one of many screens, dialogs, adapters and views: the type fixed at
 * construction picks both the class that target is cast to and the action taken. Each branch casts
 * with as, so a target of the wrong class for its type throws ClassCastException when clicked, not
 * when the listener is built. Most branches close their screen. The rest toggle video playback,
 * size and show a folder popup, open the text editor for a result, tear down a native ad, or trim
 * the search history.
 */
package renvolix

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.veltatix.myvideo.activity.ADWebActivity
import com.veltatix.myvideo.fragment.FilterParentFragment
import com.veltatix.myvideo.player.view.CutVideoFragment
import com.garrilia.story.activity.AllCategoryActivity
import com.garrilia.story.activity.AnchorTopicActivity
import com.garrilia.story.activity.H5Activity
import com.garrilia.story.activity.RecommendTopicActivity
import com.garrilia.story.activity.SameTypeTemplateActivity
import com.garrilia.story.activity.TextEditActivity
import com.garrilia.story.adapter.SearchHistoryAndHotWordAdapter
import com.garrilia.story.album.adapter.AlbumMediaListAdapter
import com.garrilia.story.android.R
import com.garrilia.story.dialog.AnchorGlobalActivityDialog
import com.garrilia.story.dialog.FlowRewardDialog
import com.garrilia.story.dialog.TemplateDownloadDialog
import com.garrilia.story.fragment.SearchMainFragment
import com.garrilia.story.fragment.story_detail.NormalStoryDetailFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.zennovik.adapter.EditTextAdapter
import com.garrilia.story.zennovik.widget.MakeClipVideoWindow
import com.garrilia.story.zennovik.widget.MakeStoryBottomArea
import org.json.JSONArray
import java.util.ArrayList
import android.view.View.OnClickListener

class ClickDispatchListener(
    val target: Any,
    val type: Int
) : OnClickListener {

    override fun onClick(v: View) {
        // Types 0 to 28 have their own branch (type 7, the intellect-template download dialog's
        // cancel, is that dialog's own listener; 20 and 22 were ad SDKs' own views; nothing creates 8, 15, 24 or 25). Any other value falls into else, which expects a
        // SearchHistoryAndHotWordAdapter.
        when (type) {
            0 -> {
                val activity = target as ADWebActivity
                activity.finish()
            }
            1 -> {
                val holder = target as AlbumMediaListAdapter
                // Nothing happens while a selection session is active. Otherwise the click is
                // logged, and the download dialog gets a fresh cancel callback bound to this
                // adapter before it is shown. Message 2 is posted to the UI handler after show is
                // requested.
                if (!holder.selectionManager.isActive()) {
                    logClick("cl_lately")
                    holder.downloadDialog.apply {
                        onCancelCallback = AutoSelectCancelCallback(holder)
                        show(holder.fragmentManager, TemplateDownloadDialog::class.java.name)
                    }
                    holder.uiHandler.sendEmptyMessage(2)
                }
            }
            2 -> {
                val selector = target as AlbumFolderSelector
                // The popup shows at most five rows. With 8 folders the height is itemHeight * 5,
                // with 3 it is itemHeight * 3, and with no folders it is 0.
                val itemHeight = v.resources.getDimensionPixelSize(R.dimen.album_item_height)
                selector.popupWindow.apply {
                    height = if (selector.adapter.count > 5) {
                        itemHeight * 5
                    } else {
                        itemHeight * selector.adapter.count
                    }
                    show()
                }
            }
            3 -> {
                val activity = target as AllCategoryActivity
                activity.finish()
            }
            4 -> {
                val activity = target as AnchorGlobalActivityDialog
                activity.finish()
            }
            5 -> {
                val activity = target as AnchorTopicActivity
                activity.finish()
            }
            6 -> {
                val fragment = target as CutVideoFragment
                // 3: the engine is playing back; else play on (play does nothing without a timeline)
                if (fragment.streamingContext.streamingEngineState == 3) {
                    fragment.pause()
                } else {
                    fragment.play()
                }
            }
            9 -> {
                val adapter = target as EditTextAdapter
                // The make-same screen's adapter has an action listener in place of the story maker's.
                adapter.itemActionListener?.onAddText()
                adapter.listener?.let {
                    // The payload must be a MakeStoryBottomArea; any other payload type throws
                    // here. The editor opens only when the view's context is itself an Activity,
                    // so a view holding a wrapping context opens nothing.
                    val view = it.payload as MakeStoryBottomArea
                    if (view.context is Activity) {
                        val activity = view.context as Activity
                        // Request code 104 is the same one type 19 uses, so the activity gets both
                        // results under one code.
                        activity.startActivityForResult(
                            Intent(
                                activity, TextEditActivity::class.java
                            ), 104
                        )
                    }
                }
            }
            10 -> {
                val fragment = target as FilterParentFragment
                fragment.listener?.let {
                    it.onReset()
                }
            }
            11 -> {
                val view = target as AdShotView
                // The ad is destroyed by its key before the view is detached. Clearing the parent
                // removes every child of that parent, not only this view. The close is then
                // reported with false; closeCallback must be a MultiTypeCallbackAdapter, while a
                // null target is skipped by the nullable cast.
                AdManager.getInstance().destroyNativeAd(view.adKey)
                if (view.parent != null) {
                    (view.parent as ViewGroup).removeAllViews()
                }
                view.closeCallback?.let {
                    ((it as MultiTypeCallbackAdapter).target as AdEventListener2?)?.onAdClosed(false)
                }
            }
            12 -> {
                val dialog = target as FlowRewardDialog
                dialog.dismissAllowingStateLoss()
            }
            14 -> {
                val h5Activity = target as H5Activity
                h5Activity.finish()
            }
            16 -> {
                val view = target as NativeAdView2
                // Same teardown as type 11, applied to a NativeAdView2.
                AdManager.getInstance().destroyNativeAd(view.adKey)
                if (view.parent != null) {
                    (view.parent as ViewGroup).removeAllViews()
                }
                view.closeCallback?.let {
                    ((it as MultiTypeCallbackAdapter).target as AdEventListener2?)?.onAdClosed(false)
                }
            }
            17 -> {
                (target as CaptionListView).listener?.let {
                    it.onVisibilityChanged(true)
                }
            }
            18 -> {
                val view = target as MakeClipVideoWindow
                val streamingContext = view.streamingContext
                // Engine state is logged only when the window's debug flag is on.
                if (MakeClipVideoWindow.debug) {
                    LogHelper.logValue(streamingContext.streamingEngineState, "changePlayState :", "video_w")
                }
                val timeline = view.timeline
                // With no timeline the position counts as 0, so the outcome then rests on the
                // engine state unless the seek bar max is 0.
                val startTime = (timeline?.let {
                    streamingContext.getTimelineCurrentPosition(it)
                } ?: 0L)

                // Restart when the end is reached or the engine is not playing back (state 3)
                if (startTime >= view.binding.seekBar1.max * 100000L || streamingContext.streamingEngineState != 3) {
                    view.startVideo()
                    view.onPlayState?.invoke(true)
                } else {
                    view.isStop = true
                    streamingContext.stop()
                    view.onPlayState?.invoke(false)
                }
            }
            19 -> {
                val view = target as MakeStoryBottomArea
                if (view.context is Activity) {
                    val activity = view.context as Activity
                    activity.startActivityForResult(
                        Intent(activity, TextEditActivity::class.java), 104
                    )
                }
            }
            21 -> {
                val holder = target as ImportProgressDialog
                holder.importTask?.let {
                    // The clicked view itself is handed to the import task; with no task set the
                    // click does nothing.
                    it.invoke(v)
                }
            }
            23 -> {
                val holder = target as GuideBannerProvider
                // owner is called with no arguments; a null owner makes the click a no-op.
                holder.owner?.invoke()
            }
            26 -> {
                val fragment = target as NormalStoryDetailFragment
                fragment.removeSlideGuide()
            }
            27 -> {
                val activity = target as RecommendTopicActivity
                activity.finish()
            }
            28 -> {
                val activity = target as SameTypeTemplateActivity
                // onBackPressed is used rather than finish, so the activity's own back handling
                // runs.
                activity.onBackPressed()
            }
            else -> {
                // At least one item is expected: on an empty list removeAt(0) throws
                // IndexOutOfBoundsException.
                val adapter = target as SearchHistoryAndHotWordAdapter
                adapter.items.removeAt(0)
                adapter.notifyItemRemoved(0)
                (adapter.owner?.fragment as SearchMainFragment?)?.activity?.let {
                    val jsonArray = JSONArray(ArrayList<String>(0))
                    MmkvStore.putValue(jsonArray.toString(), "sp_key_search_history")
                }
            }
        }
    }
}
