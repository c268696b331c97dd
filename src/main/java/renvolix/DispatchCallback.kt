/*
 * Routes one callback value to one of many unrelated UI, billing, editing, file and database
 * actions, chosen by the opcode fixed at construction. The target and payload captured at
 * construction are cast to the types the chosen branch expects, and the argument passed to invoke
 * supplies the value that varies per call. Most branches act through side effects and return Unit.
 * The file-check branch returns a Boolean, and the database branch returns the inserted row id.
 */
package renvolix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import com.android.billingclient.api.ProductDetails
import com.meicam.sdk.NvsStreamingContext
import com.veltatix.myvideo.fragment.TransitionAdapter
import com.veltatix.myvideo.fragment.TransitionFragment
import com.garrilia.story.MainActivity
import com.garrilia.story.activity.H5Activity
import com.garrilia.story.activity.SearchActivity
import com.garrilia.story.adapter.CategoryContentAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.LayoutSetMealDialogBinding
import com.garrilia.story.bean.ImageSticker
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.bean.Story
import com.garrilia.story.bean.TextSticker
import com.garrilia.story.bean.VideoTransitionType
import com.garrilia.story.dialog.SetMealDialog
import com.garrilia.story.fragment.TabCategoryFragment
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment
import com.garrilia.story.fragment.subscription.BaseSubscriptionFragment
import com.garrilia.story.share.ShareAppMoreDialog
import com.garrilia.story.statistics.logOperation
import com.garrilia.story.zennovik.widget.StoryBottomUnlockView
import com.garrilia.story.zennovik.util.EditStateHolder
import com.garrilia.story.zennovik.util.Matrix2DHelper
import com.garrilia.story.zennovik.widget.StoryVideoWindow
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Single-argument callback; [opcode] selects which handler runs with the captured
 * [target] and [payload].
 */
class DispatchCallback(
    val opcode: Int,
    val target: Any?,
    val payload: Any?
) : ParamFunction<Any?, Any?> {

    /**
     * The types of target, payload and value depend on opcode, so a mismatch throws
     * ClassCastException. Branches with nothing to return give Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        value: Any?
    ): Any? {
        // Shared return value for every branch that produces nothing; only the file-check and
        // insert branches return something else.
        val result = Unit
        // Any opcode without its own case, including the 15 set by the secondary constructor,
        // reaches the else branch at the end.
        when (opcode) {
            22 -> {
                val adapter = target as CategoryContentAdapter
                val fragment = payload as TabCategoryFragment
                // A PromotionInfo value runs its own action with the adapter's activity; any other
                // value must be the hot-word String, or the cast throws.
                if (value is PromotionInfo) {
                    value.gotoAction(adapter.activity, "tag_promotion")
                } else {
                    val hotWord = value as String
                    val intent = Intent(fragment.context, SearchActivity::class.java)
                    intent.putExtra("hot_word", hotWord)
                    fragment.startActivity(intent)
                    // Passing 0, 0 turns off the enter and exit animations for the search screen;
                    // if the fragment has no activity, this step is skipped.
                    fragment.activity?.overridePendingTransition(0, 0)
                }
                // The tracker only exists while tracking is enabled
                var tracker: ClickTracker? = null
                // The singleton is created on the first tracked click and reused after that; the
                // click is counted after either of the two branches above.
                if (ClickTracker.enabled) {
                    if (ClickTracker.instance == null) {
                        ClickTracker.instance = ClickTracker()
                    }
                    tracker = ClickTracker.instance
                }
                tracker?.track("category_word")
                return result
            }
            23 -> {
                val manager = target as TemplateUseManager
                val story = payload as Story
                val quality = value as Int
                // Maps the quality code to a label, for example 4 gives "HD", 8 gives "FHD", 16
                // gives "LIVE_WALLPAPER", and any other value such as 2 gives "SD".
                val definition = if (quality != 4) {
                    if (quality != 8) {
                        if (quality != 16) "SD" else "LIVE_WALLPAPER"
                    } else {
                        "FHD"
                    }
                } else {
                    "HD"
                }
                val page = manager.trackInfo
                // Nothing is logged while trackInfo is null. The pay category is sent as a string.
                if (page != null) {
                    AppUtils7.logClickEvent(
                        manager.activity, R.string.statistics_cl_definition, page, definition, null,
                        StoryUtils.getPayCategory(story).toString())
                }
                return result
            }
            17 -> {
                val dialog = target as SetMealDialog
                val binding = payload as LayoutSetMealDialogBinding
                // The value is only type-checked; a non-Boolean value throws before the view
                // check.
                value as Boolean
                // The progress view is hidden only while the dialog's current view is this
                // binding's root, so a binding from an earlier inflation is left alone.
                if (dialog.view === binding.dialogRoot) {
                    binding.progressView.visibility = View.GONE
                }
                return result
            }
            24 -> {
                val adapter = target as TransitionAdapter
                val fragment = payload as TransitionFragment
                val position = value as Int
                // A position with no item does nothing at all, not even a selection change.
                val effect = adapter.getItem(position)
                if (effect != null) {
                    // Both the old and the new positions are refreshed so the old row redraws
                    // unselected and the new row redraws selected.
                    val previous = adapter.selectedPosition
                    adapter.selectedPosition = position
                    adapter.notifyItemChanged(previous)
                    adapter.notifyItemChanged(position)
                    fragment.recyclerView?.scrollToPosition(position)
                    val resource = effect.resource
                    // A resource with no zip url, or no resource at all, skips the download check
                    // and is applied at once further down.
                    if (resource != null && resource.zipUrl.length > 0) {
                        val path = resource.path
                        // A resource with a zip url but no local path has to be downloaded first
                        if (path == null || path.length == 0) {
                            // The download runs only for a transition that can be downloaded (the
                            // type-4 check ResourceHelper2 makes too). Otherwise the effect is
                            // applied with its empty local path.
                            if (VideoTransitionType.INSTANCE.isSupportDownload(resource.name)) {
                                if (TransitionFragment.isDebug) {
                                    LogHelper.logWithPrefix(
                                        "transition need to download :", effect.resource?.name, TransitionFragment.TAG)
                                }
                                // Marks the item as downloading and redraws its row before the
                                // download starts, so the row can show that state.
                                val downloadResource = effect.resource!!
                                downloadResource.isDownloading = true
                                fragment.adapter?.notifyItemChanged(position)
                                // The helper is created lazily, and only while the fragment is
                                // attached, so a detached fragment never gets one.
                                if (fragment.transitionHelper == null && fragment.isAdded) {
                                    fragment.transitionHelper = FilterListHelper(4L, ActionHandler(fragment, 17))
                                }
                                if (fragment.isAdded) {
                                    fragment.transitionHelper?.download(position, downloadResource.zipUrl, false)
                                }
                                // Returning here means the transition is not applied in this call
                                // while its download is pending.
                                return result
                            }
                        }
                    }
                    // Reached for an effect with no resource, no zip url, an existing local path,
                    // or a type that cannot be downloaded.
                    fragment.applyTransition(effect)
                }
                return result
            }
            3 -> {
                val fragment = target as BaseSubscriptionFragment
                // The value is stored on the fragment first, and then that stored field is passed
                // on, so the purchase and any later reads see the same source; null is allowed.
                fragment.sourceOverride = value as String?
                fragment.launchPurchase(payload as ProductDetails, fragment.sourceOverride)
                return result
            }
            2 -> {
                val fragment = target as BaseStoryDetailFragment
                val story = payload as Story
                // Sets the app-wide first-launch flag from the value before the story is opened.
                MainActivity.firstLaunch = value as Boolean
                fragment.openStoryAfterAd(story)
                return result
            }
            8 -> {
                val manager = target as StickerEditController
                val window = payload as StoryVideoWindow?
                val sticker = value as ImageSticker
                manager.sticker = sticker
                // Rebuilds the editing matrix from the sticker's saved transform so later edits
                // start from its current placement.
                manager.matrix = Matrix2DHelper.toMatrix(sticker.stickerTransform)
                // Playback is stopped before the timeline is moved to the sticker's start.
                NvsStreamingContext.getInstance().stop()
                val timeRange = sticker.timeRange
                // The start is converted to float before dividing so fractional seconds are kept;
                // for example, value 3000 with timeScale 1000 gives 3.0, which becomes 3000000 for
                // the seek and the progress.
                val sec =
                    timeRange.start.value.toFloat() / timeRange.start.timeScale
                // A null window skips both the seek and the progress update, but the sticker is
                // still selected.
                window?.seekTimeline(2, (1000000 * sec).toLong())
                window?.updateProgress((sec * 1000000).toLong())
                manager.selectSticker(sticker.uuid)
                return result
            }
            18 -> {
                val details = target as ProductDetails
                val view = payload as StoryBottomUnlockView
                val selected = value as ProductDetails?
                logOperation(
                    "iap", "preview_pro", details.productId, null, null, null, null, null, null,
                    view.story?.id.toString(), "cl_pay")
                // Billing needs an Activity context and a selected product; if either is missing,
                // only the log entry is written.
                val activity = view.context as? Activity
                if (activity != null && selected != null) {
                    view.presenter.launchBillingFlow(activity, selected)
                }
                return result
            }
            9 -> {
                // The target is only type-checked; the branch uses EditTextHelper's static reset
                // at the end.
                target as EditTextHelper
                // Scratch buffer for the matrix values; copyFromMatrix overwrites all nine.
                val values = FloatArray(9)
                val window = payload as StoryVideoWindow?
                val item = value as TextLayoutItem
                val matrix = item.transform
                val template = EditStateHolder.INSTANCE.selectedSticker?.template
                val textStickers: List<TextSticker>? = template?.textStickers
                if (textStickers != null) {
                    // Only the first sticker whose uuid matches is updated; the item's text holds its
                    // sticker's uuid (StickerTextUtil creates it with that key).
                    val sticker = textStickers.firstOrNull { it.uuid == item.text }
                    if (sticker != null) {
                        // Reads the item's current transform into the buffer before it is copied
                        // into the sticker's stickerTransform.
                        matrix.getValues(values)
                        Matrix2DHelper.copyFromMatrix(matrix, values, sticker.stickerTransform)
                        // Mirror the sticker transform into the flat a, b, c, d, x, y list
                        if (sticker.transform.size >= 6) {
                            sticker.transform[0] = sticker.stickerTransform.a
                            sticker.transform[1] = sticker.stickerTransform.b
                            sticker.transform[2] = sticker.stickerTransform.c
                            sticker.transform[3] = sticker.stickerTransform.d
                            sticker.transform[4] = sticker.stickerTransform.x
                            sticker.transform[5] = sticker.stickerTransform.y
                        }
                    }
                }
                // Runs whether or not a matching sticker was found or updated.
                EditTextHelper.resetPlayback(window)
                return result
            }
            20 -> {
                val file = target as File
                val other = payload as File
                // True only when FileUnzipper.isNonEmptyDir accepts the first file and the second
                // file exists.
                return if (!FileUnzipper.isNonEmptyDir(file) || !other.exists()) false else true
            }
            5 -> {
                val activity = target as H5Activity
                val holder = payload as ObjectHolder
                // A null value shares the holder's text through the share dialog, and any non-null
                // value takes the plugin path instead.
                if (value == null) {
                    val dialog = ShareAppMoreDialog(null)
                    dialog.shareType = ShareType.TEXT
                    dialog.shareText = holder.value as String?
                    dialog.showIn(activity.supportFragmentManager)
                } else {
                    if (H5Activity.debug) {
                        Log.d("H5Activity", "plugin share")
                    }
                    // Removing the "share" entry means its callback fires at most once; if none is
                    // registered, nothing is reported.
                    val callback = (CacheConstants.DEFAULT_CACHE.callbacks as ConcurrentHashMap<String, Any?>)
                        .remove("share") as PluginCallback?
                    callback?.onResult(PluginResult(2, arrayOf("share ok")))
                }
                return result
            }
            4 -> {
                val panel = target as AnimationPanel
                val item = payload as EffectItem
                // The item is applied only when the value is true; false does nothing.
                if (value as Boolean) {
                    panel.applyItem(item)
                }
                return result
            }
            14 -> {
                val loader = target as AdLoader3
                val info = payload as PromotionInfo
                val connection = value as SQLiteConnection
                // Inserts the promotion on the given connection and returns the new row id; the
                // adapter's generic type is not checked at runtime, so a wrong adapter fails only
                // during the insert.
                return (loader.secondary as EntityInsertAdapter<PromotionInfo>).insertAndReturnId(connection, info)
            }
            else -> {
                val fragment = target as TransitionFragment
                val effect = payload as EffectResourceInfo
                // The effect is applied only when the value is true; false leaves the current
                // transition as it is.
                if (value as Boolean) {
                    fragment.applyTransition(effect)
                }
                return result
            }
        }
    }

    /**
     * Uses opcode 15 and stores the story id as target and the context as payload, which is the
     * reverse of the order these parameters are given in.
     */
    constructor(context: Context, storyId: String) : this(
        15,
        storyId,
        context
    )
}
