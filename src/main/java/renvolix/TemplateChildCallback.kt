/*
 * Handles a value delivered from a template list fragment, with the type chosen at construction
 * deciding how the untyped value is read. Type 0 takes a StorySubject and opens TopicActivity with
 * the subject's fields as extras. Any other type takes a ShareTarget and, only when the fragment
 * has a pending id, shares that template to a messaging app, adds it to favorites, or opens the
 * share sheet. Each share target logs the same click event with its own ptype, and every handled
 * target is followed by resetting a count to 0. The result is always Unit.
 */
package renvolix

import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.garrilia.story.activity.TopicActivity
import com.garrilia.story.android.R
import com.garrilia.story.bean.StorySubject
import com.garrilia.story.dialog.ShareBottomDialog
import com.garrilia.story.fragment.TemplateChildFragment
import com.garrilia.story.statistics.logClick

class TemplateChildCallback(
    val fragment: TemplateChildFragment,
    val type: Int
) : ParamFunction<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                /*专辑点击*/
                value as StorySubject
                fragment.startActivity(Intent(fragment.context, TopicActivity::class.java).apply {
                    putExtra("title", value.subjectName)
                    putExtra("topicId", value.id)
                    putExtra("description", value.description)
                    putExtra("followCount", value.numberOfSubscribers)
                    putExtra("backgroundImg", value.backgroundImage)
                    putExtra("executeCount", value.executeCount)
                    putExtra("isSubscribed", value.isSubscribe)
                    // from is always "special" here, whatever the subject; the other extras mirror
                    // the subject's fields one to one.
                    putExtra("from", "special")
                })
            }
            else -> {
                value as ShareTarget
                // With no pending id nothing is shared, logged or reset.
                fragment.pendingId?.let { id ->
                    when (value) {
                        ShareTarget.WHATSAPP -> {//whatsapp
                            if (TemplateChildFragment.DEBUG) {
                                Log.v("TemplateChildFragment", "LayerType.WHATSAPP --- $id")
                            }
                            fragment.context?.let { ctx ->
                                val info = ShareAppInfo("WhatsApp", "com.whatsapp", "com.whatsapp.ContactPicker")
                                // Installation is checked before sharing. If the app is missing,
                                // only the not-installed toast shows; if shareText returns false,
                                // the share-failed toast shows instead.
                                if (!isPackageInstalled(ctx, "com.whatsapp")) {
                                    ToastUtils.show(
                                        ctx,
                                        R.string.tips_share_app_not_install,
                                        Toast.LENGTH_SHORT
                                    )
                                } else {
                                    if (!LogTag.shareText(
                                            ctx,
                                            info,
                                            "https://share.example/act/share/index.html?flag=long_press_share&templateId=$id"
                                        )
                                    ) {
                                        ToastUtils.show(
                                            ctx,
                                            R.string.share_failed,
                                            Toast.LENGTH_SHORT
                                        )
                                    }
                                }
                            }
                            // The click is logged even when the context is null or the app is
                            // missing, because this call sits outside the context block.
                            logClick(
                                "cl_story_long_press_pop_item",
                                ptype = "whatsapp"
                            )
                        }
                        ShareTarget.FAVORITES -> {//收藏
                            if (TemplateChildFragment.DEBUG) {
                                Log.v("TemplateChildFragment", "LayerType.FAVORITES --- $id")
                            }
                            // The flag read before launching goes to FavoriteTask along with the
                            // id and repository. With no repository no task starts, but the click
                            // is still logged.
                            val oldFlag = fragment.pendingFlag
                            val favoriteRepository = fragment.favoriteRepository
                            favoriteRepository?.launch(
                                FavoriteTask(id, favoriteRepository, oldFlag, null)
                            )
                            logClick(
                                "cl_story_long_press_pop_item",
                                ptype = "favorites"
                            )
                        }
                        ShareTarget.SHARE -> {//分享
                            // The text built here goes to both the dialog and ShareDialogCallback,
                            // so both hold one identical share string.
                            val shareText = CacheKeys2.concat(
                                id,
                                "https://share.example/act/share/index.html?flag=long_press_share&templateId="
                            )
                            ShareBottomDialog(DelegateHolder(fragment, 15))
                                .apply {
                                    this.shareText = shareText
                                    fromTemplate = true
                                    shareTargetListener = ShareDialogCallback(id, fragment, shareText)
                                    // The dialog is shown on the fragment's child fragment
                                    // manager, tying it to the fragment rather than to its
                                    // activity.
                                    show(fragment.childFragmentManager, ShareBottomDialog::class.java.name)
                                }
                            logClick(
                                "cl_story_long_press_pop_item",
                                ptype = "share"
                            )
                        }
                    }
                    // Runs once after whichever share target was handled, and only inside the
                    // pending-id block.
                    JavaNetCookies.updateRipItUpCount(0)
                }
            }
        }
        return Unit
    }
}
