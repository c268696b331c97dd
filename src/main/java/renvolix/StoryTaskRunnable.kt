/*
 * Runs one of several UI actions chosen by an integer case id, so one class can act as a
 * no-argument callback for album selection, story detail loading, template guide buttons, editor
 * panels, promotions, purchases and the story editor. Each constructor sets caseId, target and
 * payload. invoke later casts target and payload to the types its case expects, so a wrong pairing
 * fails with ClassCastException only when invoked. Case 26 returns the created ViewBinding, every
 * other case returns Unit, and an id with no branch does nothing.
 */
package renvolix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.android.billingclient.api.ProductDetails
import com.veltatix.myvideo.fragment.EffectParentFragment
import com.veltatix.myvideo.fragment.FilterParentFragment
import com.veltatix.myvideo.fragment.StickerNewFragment
import com.veltatix.myvideo.fragment.TransitionParentFragment
import com.garrilia.story.MainActivity
import com.garrilia.story.adapter.StoryDetailAdapter
import com.garrilia.story.album.select.AlbumSelectActivity
import com.garrilia.story.bean.PromotionInfo
import com.garrilia.story.bean.Story
import com.garrilia.story.dialog.MakeStoryConfirmDialog
import com.garrilia.story.dialog.RewardTempalteDetailDialog
import com.garrilia.story.fragment.MakeStoryMemoryFragment
import com.garrilia.story.fragment.story_detail.BaseStoryDetailFragment
import com.garrilia.story.fragment.subscription.NewUserBootSubFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logNewGuide
import com.garrilia.story.statistics.logNewGuideIAP
import com.garrilia.story.zennovik.MakeStoryActivity
import com.garrilia.story.zennovik.MemoryAlbumActivity
import com.garrilia.story.zennovik.adapter.EditTextAdapter
import com.garrilia.story.zennovik.util.EditStateHolder
import com.garrilia.story.zennovik.widget.StoryVideoWindow
import java.util.ArrayList

class StoryTaskRunnable : ZeroArgFunction<Any> {

    /**
     * Selects the branch in invoke; ids with no branch, such as 2, 8, 18 or 25, make invoke a
     * no-op.
     */
    val caseId: Int
    val target: Any?
    val payload: Any?

    constructor(fragment: MakeStoryMemoryFragment, editor: StoryEditor?, activity: MemoryAlbumActivity) {
        // Fixed to the attach-editor case; the activity argument is not stored, so case 19 reaches
        // only the fragment and the editor.
        this.caseId = 19
        this.target = fragment
        this.payload = editor
    }

    /**
     * Returns the ViewBinding for case 26, and Unit for the rest.
     */
    override fun invoke(): Any? {
        when (caseId) {
            1 -> // update the media selection state
                run {
                    val activity = target as AlbumSelectActivity
                    val dw = payload as MediaItem
                    val fragment = activity.mediaFragment
                    // A null mediaFragment skips the update.
                    fragment?.updateMediaState(dw, true)
                }
            3 -> // refresh the adapter with the loaded list
                run {
                    val fragment = target as BaseStoryDetailFragment
                    val list = payload as ArrayList<Story>
                    // Either check ends the case before the list or the fragment's fields are
                    // touched.
                    if (fragment.isDetached) return@run
                    if (!fragment.isAdded) return@run
                    val r = fragment.templates
                    // With loadFlag false the stored templates are replaced by the new list; with
                    // it true the new list is added on, so 10 stored and 5 loaded gives 15. The
                    // whole combined list is then handed to the adapter.
                    if (!fragment.loadFlag) {
                        r.clear()
                    }
                    r.addAll(list)
                    val h = fragment.adapter
                    h?.appendItems(r)
                }
            4 -> // guide "use" click handler
                run {
                    val view = target as View
                    // The callback may be null; the view's own click runs first, then the active
                    // guide is dismissed and the callback gets false, marking the use path.
                    val sb = payload as ParamFunction<Boolean, *>?
                    view.performClick()
                    val guide = GuideConfig.activeGuide
                    guide?.dismiss(0)
                    sb?.invoke(false)
                    logNewGuide("template_guide", "use")
                }
            5 -> // guide "skip" click handler
                run {
                    // Skip counterpart of case 4: the callback gets true instead of false, and the
                    // guide is dismissed with 1 instead of 0.
                    val sb = target as ParamFunction<Boolean, *>?
                    val activity = payload as Activity
                    val guide = GuideConfig.activeGuide
                    guide?.dismiss(1)
                    sb?.invoke(true)
                    // Only MainActivity scrolls home to the top; any other activity skips this
                    // step but still logs the skip.
                    if (activity is MainActivity) {
                        activity.scrollHomeToTop()
                    }
                    logNewGuide("template_guide", "skip")
                }
            6 -> // guide "use" click handler
                run {
                    val view = target as View
                    // Same flow as case 4, but the handler is non-null, so it is invoked without a
                    // null check.
                    val qs = payload as NewMainClickHandler
                    view.performClick()
                    val guide = GuideConfig.activeGuide
                    guide?.dismiss(0)
                    qs.invoke(false)
                    logNewGuide("template_guide", "use")
                }
            7 -> // guide "skip" click handler
                run {
                    val qs = target as NewMainClickHandler
                    val activity = payload as FragmentActivity
                    val guide = GuideConfig.activeGuide
                    guide?.dismiss(1)
                    qs.invoke(true)
                    if (activity is MainActivity) {
                        activity.scrollHomeToTop()
                    }
                    logNewGuide("template_guide", "skip")
                }
            9 -> // reload the effect fragment
                run {
                    val fragment = target as EffectParentFragment
                    val context = payload as Context
                    // Cases 9, 10, 22 and 24 share one shape: reload a panel's content with the
                    // context carried as payload.
                    fragment.refreshEffectFragment(context, true)
                }
            10 -> // reload the filter categories
                run {
                    val fragment = target as FilterParentFragment
                    val context = payload as Context
                    fragment.loadCategories(context, true)
                }
            14 -> // open the promotion's action and log the click
                run {
                    val info = target as PromotionInfo
                    val activity = payload as AppCompatActivity
                    // The click is logged only after gotoAction returns, so an exception there
                    // also skips the log.
                    info.gotoAction(activity, "dialog_promotion")
                    logClick(
                        "dialog_promotion", null, null, "dialog_bg", null, null, info.title
                    )
                }
            15 -> // return to the caller and clear the cached editor state
                run {
                    val activity = target as MakeStoryActivity
                    val fragment = payload as MakeStoryConfirmDialog
                    // AUTO_QUICK returns a result to the caller, MY_STORY starts MainActivity, and
                    // any other entry point does neither; all three then clean up and finish.
                    if (activity.fromType == EntryPoint.AUTO_QUICK) {
                        val intent2 = Intent()
                        // Both extras are read from the one StoryContainer held in the shared
                        // Lazy.
                        intent2.putExtra("reward_hd", ((StoryContainer.lock as Lazy<*>).value as StoryContainer).ratioMode)
                        intent2.putExtra("reward_watermark", ((StoryContainer.lock as Lazy<*>).value as StoryContainer).ready)
                        // -1 is Activity.RESULT_OK, so the caller receives a successful result
                        // carrying both extras.
                        activity.setResult(-1, intent2)
                    } else if (activity.fromType == EntryPoint.MY_STORY) {
                        val intent3 = Intent(activity, MainActivity::class.java)
                        intent3.putExtra("from_type", activity.fromType.ordinal)
                        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and
                        // removes activities above it instead of stacking a new copy; from_type
                        // carries the entry point as its ordinal.
                        intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        fragment.startActivity(intent3)
                    }
                    activity.releaseEditorResources()
                    // EditStateHolder is a shared singleton, so without this reset the next
                    // editing session would start with this session's rotation, offsets, lock and
                    // selected sticker.
                    EditStateHolder.INSTANCE.rotation = 0.0f
                    EditStateHolder.INSTANCE.offsetX = 0.0f
                    EditStateHolder.INSTANCE.offsetY = 0.0f
                    EditStateHolder.INSTANCE.isLocked = false
                    EditStateHolder.INSTANCE.selectedSticker = null
                    activity.finish()
                }
            16 -> // pass the bitmap to the memory editor
                run {
                    val fragment = target as MakeStoryMemoryFragment
                    val bitmap = payload as Bitmap
                    val h2 = fragment.loadingState
                    // Nothing is saved when loadingState is null; the bitmap is passed along with
                    // the fragment's current story state, timeline and expert view.
                    h2?.saveStoryTemplate(
                        fragment.storyState,
                        fragment.timeline,
                        bitmap,
                        fragment.binding.expertView,
                        0,
                        4
                    )
                }
            17 ->
                run {
                    EditTextHelper.clearSelection(target as StoryVideoWindow, payload as EditTextAdapter)
                }
            19 -> // attach the story editor to the fragment and its video window
                run {
                    val fragment = target as MakeStoryMemoryFragment
                    val editor = payload as StoryEditor?
                    fragment.storyState = editor
                    // Becomes the template id as a string, or null when the editor or its template
                    // is null.
                    fragment.templateId = editor?.getStoryTemplate()?.let { it.id.toString() }
                    val binding = fragment.binding
                    binding.videoWindow.binding.ivZennovikPlace.visibility = View.GONE
                    val window = fragment.binding.videoWindow
                    window.templateProvider = editor
                    val windowBinding = window.binding
                    // The listener runs on the window root's layout passes, not right away; a null
                    // observer means no listener is added.
                    val viewTreeObserver2 = windowBinding.rlWindowRoot.getViewTreeObserver()
                    if (viewTreeObserver2 != null) {
                        val listener = VideoWindowLayoutListener(window, editor, false)
                        viewTreeObserver2.addOnGlobalLayoutListener(listener)
                    }
                }
            20 -> // launch the purchase and log it
                run {
                    val details = target as ProductDetails
                    val fragment = payload as NewUserBootSubFragment
                    val productId = details.productId
                    // The product id is read before the purchase flow starts and logged after
                    // launchPurchase returns.
                    fragment.launchPurchase(details)
                    logNewGuideIAP("cold_alert", "buy", "default", productId)
                }
            21 ->
                run {
                    val dialog = target as RewardTempalteDetailDialog
                    val story = payload as Story
                    // The ad loading dialog is dismissed before the editor opens for the chosen
                    // story.
                    DialogUtils.dismiss(dialog.adLoadingDialog)
                    RewardTempalteDetailDialog.launchEditor(dialog, story)
                }
            22 -> // reload the stickers
                run {
                    val fragment = target as StickerNewFragment
                    val context = payload as Context
                    fragment.loadStickers(context)
                }
            23 ->
                run {
                    val adapter = target as StoryDetailAdapter
                    val story = payload as Story
                    val p = adapter.primaryAdLoader
                    p?.invoke(story)
                }
            24 -> // reload the transition fragment
                run {
                    val fragment = target as TransitionParentFragment
                    val context = payload as Context
                    fragment.refreshEffectFragment(context, true)
                }
            26 -> // bind the view binding to the first child of the content view
                run {
                    val activity = target as AppCompatActivity
                    val bindingFactory = payload as ParamFunction<View?, *>
                    // The first child of the content frame is the layout set with setContentView;
                    // the !! throws if the content view is missing, and getChildAt yields null
                    // when it has no children, which the factory accepts.
                    val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
                    // Returns at once, skipping the final Unit; the cast throws if the factory's
                    // result is not a ViewBinding.
                    return bindingFactory.invoke(root) as ViewBinding
                }
        }
        return Unit
    }

    /**
     * Accepts any id and values; nothing checks that target and payload match what that case will
     * cast them to.
     */
    constructor(caseId: Int, target: Any?, payload: Any?) {
        this.caseId = caseId
        this.target = target
        this.payload = payload
    }

    constructor(
        editHelper: EditTextHelper,
        window: StoryVideoWindow,
        adapter: EditTextAdapter,
    ) {
        // The editHelper argument is not stored; case 17 calls EditTextHelper statically.
        this.caseId = 17
        // Fills the slots case 17 reads: the window as target and the adapter as payload.
        this.target = window
        this.payload = adapter
    }
}
