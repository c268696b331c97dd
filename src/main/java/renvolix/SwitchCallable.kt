/*
 * Runs one of several unrelated no-argument actions, chosen by the integer case and applied to the
 * object stored as target, so one class can serve as many small callbacks. Each branch casts
 * target to the type its case expects, so the creator must pair every case with a matching target
 * or invoke throws ClassCastException. Most branches act on views, fragments, dialogs or an
 * encoder and yield Unit. Cases 9 and 18 instead build a view binding from child views and yield
 * null after reporting a missing one.
 */
package renvolix

import android.util.Log
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings

import com.garrilia.story.MainActivity
import com.garrilia.story.activity.SubscriptionManagementActivity
import com.garrilia.story.activity.WelcomeBackActivity
import com.garrilia.story.adapter.TemplateEditPagerAdapter
import com.garrilia.story.adapter.TemplateFeedAdapter
import com.garrilia.story.android.R
import com.garrilia.story.android.databinding.HomeBottomTabViewBinding
import com.garrilia.story.android.databinding.ViewIconTextBinding
import com.garrilia.story.android.databinding.ViewVideoPlayerBinding
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.dialog.RewardVideoForExportDialog
import com.garrilia.story.dialog.TemplateDownloadDialog
import com.garrilia.story.fragment.TabCategoryFragment
import com.garrilia.story.fragment.TemplateEditFragment
import com.garrilia.story.fragment.TemplateMainFragment
import com.garrilia.story.fragment.story_detail.RecommendStoryFragment
import com.garrilia.story.share.VideoShareActivity
import com.garrilia.story.share.VideoShareFragment
import com.garrilia.story.statistics.logClick
import com.garrilia.story.zennovik.widget.StoryEditMusicView
import com.garrilia.story.zennovik.widget.StoryEditStickerStoreView
import com.garrilia.story.zennovik.widget.StoryEditTemplateView
import com.garrilia.story.widget.StoryVideoCardView
import com.garrilia.story.widget.VideoPlayerView

/**
 * 按 [case] 分派到不同目标的无参回调
 */
class SwitchCallable(
    val target: Any?,
    val case: Int,
) : ZeroArgFunction<Any> {

    /**
     * Each branch is wrapped in a labelled run block, so an early return@nb leaves only that
     * branch. The block's value becomes the result of invoke.
     */
    override operator fun invoke(): Any? {
        // Any case outside 1..24 gives Unit (case 21, the share indicator's oval, is
        // VideoShareIndicator's own initializer, case 15 TextIconView's binding, case 22
        // ZennovikProgressView's ring colour, case 12 TemplateFeedAdapter's player config, which
        // is ServiceSupplier(16); case 1, a refresh header's binding, had no view class).
        return when(case) {

            2->{
            run nb@{
                target as VideoCropExporter
                // The debug flag is read once and reused for both log calls.
                val debug = AppConfig.DEBUG
                if (debug) { Log.d("VideoSyncCrop", "stop") }
                target.sourceInfo?.also { decode ->
                    if (debug) {
                        Log.d(decode.tag, "stop")
                    }
                }
                // If stop or release throws, the catch swallows the exception and the rest of the
                // try is skipped, including clearing codec.
                target.encoder?.also { encode ->
                    try {
                        // The end flag is set before the codec is stopped, as the encoder's own
                        // release does.
                        encode.isEndOfStream = true
                        encode.codec?.stop()
                        encode.codec?.release()
                        // Once codec is null, a later pass through this branch skips both safe
                        // calls above.
                        encode.codec = null
                    } catch (ignore: Exception) {
                    }
                }

                Unit
            }
            }

            3->{
            run nb@{
                target as StoryEditMusicView
                // Passes false to the replay callback; nothing happens when no callback is set.
                target.onMusicChangeToRePlay?.invoke(false)
                Unit
            }
            }

            4->{
            run nb@{
                target as StoryEditStickerStoreView
                // Delegates entirely to the view's own sticker loading.
                target.loadStickers()
                Unit
            }
            }

            5->{
            run nb@{
                target as StoryEditTemplateView
                val tabs = target.tabTitles
                val binding = target.binding
                val fs = target.fragments
                //防止重复调用此方法
                if (target.active) {
                    // active is set right after this check and is not cleared in this branch, so
                    // the tab setup below runs once per view even if invoke is called again.
                    return@nb
                }
                target.active = true
                // The fragment list is reversed in place and then numbered, so each tabIndex
                // matches its new position. With fragments A, B, C the list becomes C, B, A with
                // indices 0, 1, 2.
                fs.reverse()
                var index = 0
                for (v in fs) {
                    val s = index++
                    v.tabIndex = s
                }
                val packer =
                    TemplateEditPagerAdapter(
                        target.context as FragmentActivity, fs
                    )
                binding.vpEdit.adapter = packer
                // Swaps the title list in place so titles line up with the reversed fragments. For
                // four titles middle is 1, so indices 0 and 3, then 1 and 2, are swapped. For
                // three titles middle is 0, so only 0 and 2 swap and the centre stays. For one or
                // zero titles middle is -1 and nothing changes.
                val middle = tabs.size / 2 - 1
                if (middle >= 0) {
                    var max = tabs.size - 1
                    for (i in 0..middle) {
                        val last = tabs[max]
                        tabs[max] = tabs[i]
                        tabs[i] = last
                        max--
                    }
                }
                // Existing tabs are removed first so a rebuild does not duplicate titles. New tabs
                // are then added in the reversed title order.
                binding.tablayoutEdit.removeAllTabs()
                for (title in tabs) {
                    binding.tablayoutEdit.newTab().apply {
                        setText(title)
                    }.also { tab ->
                        binding.tablayoutEdit.addTab(tab)
                    }
                }
                // Re-applies the current canGuide value through its setter now that the pager and
                // tabs exist.
                target.setCanGuide(target.canGuide)
                // The fragment is picked by the selected tab position, which relies on the tab
                // order matching the reversed fragment list.
                val current = fs[binding.tablayoutEdit.selectedTabPosition]
                current.onSelected()
                Unit
            }
            }

            6->{
            run nb@{
                target as StoryVideoCardView
                target.playListener?.invoke()
                Unit
            }
            }

            7->{
            run nb@{
                target as SubscriptionManagementActivity
                // The layout shows its loading state before the presenter is asked for data. If
                // presenter is null, only the state changes.
                target.getBinding().stateLayout.setLayoutState(LoadState.LOADING)
                target.presenter?.loadData()
                Unit
            }
            }

            8->{
            run nb@{
                target as TabCategoryFragment
                target.presenter?.loadCategories()
                Unit
            }
            }

            9->{
            run nb@{
                target as HomeBottomTabView
                // Returns the binding as soon as the icon child is found. Otherwise it falls
                // through, reports the resource name of the missing ID and yields null.
                ViewBindings.findChildViewById<ImageView>(target, R.id.img_icon)?.let { imgIcon ->
                    return@nb HomeBottomTabViewBinding(target,imgIcon)
                }
                ErrorReporter.report("Missing required view with ID: ".plus(target.resources.getResourceName(R.id.img_icon)))
                null
            }
            }

            10->{
            run nb@{
                target as TemplateDownloadDialog
                // For any other detail fragment type the branch returns early and the dialog stays
                // open.
                if (target.detailFragment !is RecommendStoryFragment) return@nb
                target.dismissAllowingStateLoss()
                Unit
            }
            }

            11->{
            run nb@{
                target as TemplateEditFragment
                target.getBinding().recyclerView.smoothScrollToPosition(0)
                // The item at adapter position 1 is looked up right after scrolling starts. If
                // that holder is not bound at that moment the view is null and no guide is shown.
                val view = target.getBinding().recyclerView.findViewHolderForAdapterPosition(1)?.itemView
                // The guide is shown on the host activity, so a non-null context must be a
                // FragmentActivity or the cast throws.
                target.context?.let { c ->
                    val activity = c as FragmentActivity
                    val listener = TemplateGuideCallback(target)
                    if (view != null) {
                        val builder = GuideBuilder(4)
                        builder.setTargetView(view)
                        builder.setAlpha(178)
                        builder.config.hasOverlay = true
                        val component = GuideViewProvider(2)
                        builder.setListener(GuideVisibilityListener(3, listener, view))
                        builder.addComponent(component)
                        builder.build().show(activity)
                    }
                }
                Unit
            }
            }

            13->{
            run nb@{
                target as View
                // GONE also removes the view from layout, unlike INVISIBLE.
                target.visibility = View.GONE
                Unit
            }
            }

            14->{
            run nb@{
                target as TemplateMainFragment
                // Does nothing when pageLoader is null.
                target.pageLoader?.load()
                Unit
            }
            }

            18->{
            run nb@{
                target as VideoPlayerView
                // missingId tracks which lookup is in progress. It starts as img_play and switches
                // to textureResizeView only after the image is found, so the report names the
                // first child that was absent.
                var missingId = R.id.img_play
                ViewBindings.findChildViewById<ImageView>(target, R.id.img_play)?.let { imgPlay ->
                    missingId = R.id.textureResizeView
                    ViewBindings.findChildViewById<TextureView>(target, R.id.textureResizeView)?.let { textureResizeView ->
                        return@nb ViewVideoPlayerBinding(target, imgPlay, textureResizeView)
                    }
                }
                ErrorReporter.report("Missing required view with ID: ".plus(target.resources.getResourceName(missingId)))
                null
            }
            }

            19->{
            run nb@{
                target as VideoShareActivity
                // The loading dialog is dismissed and the static MainActivity.homeShown flag is
                // cleared before navigating on.
                DialogUtils.dismissSafely(target.loadingDialog)
                MainActivity.homeShown = false
                target.navigateToNextPage()
                Unit
            }
            }

            20->{
            run nb@{
                target as VideoShareFragment

                // The click is logged before the context check, so it is recorded even when the
                // fragment has no context.
                logClick("cl_video_watermark")
                target.context?.also { context ->
                    if(AppSupport.isRewardAvailable()) {
                        val bundle = TextHelper.bundleInt(1, "scenes")
                        val dialog =
                            RewardVideoForExportDialog()
                        dialog.arguments = bundle
                        // Both listeners get the fragment: one handles a granted reward, and the
                        // other, also given the context, handles closing the dialog.
                        dialog.rewardListener = WatermarkRewardListener(target)
                        dialog.closeListener = RemoveWatermarkListener(target, context)
                        dialog.preventCancel()
                        // Keeping the dialog in rewardDialog gives the fragment a handle to it. It
                        // is then shown through the child fragment manager, tagged with its class
                        // name.
                        target.rewardDialog = dialog
                        dialog.show(target.childFragmentManager,
                            RewardVideoForExportDialog::class.java.name)
                    }else{
                        // When no reward is available, the subscription screen is opened with
                        // "watermark" as its source.
                        target.openSubscription("watermark")
                    }
                }
                Unit
            }
            }

            24->{
            run nb@{
                target as WelcomeBackActivity
                // Closes the activity; this branch sets no result.
                target.finish()
                Unit
            }
            }
            else->{
                Unit
            }

        }
    }
}
