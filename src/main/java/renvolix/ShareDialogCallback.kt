/*
 * Handles the choice of a share target for a template: it logs the click with the chosen app's
 * package, or "more", and when no app was chosen it opens a dialog that shares shareText as text.
 */
package renvolix

import com.garrilia.story.fragment.TemplateChildFragment
import com.garrilia.story.share.ShareAppMoreDialog
import com.garrilia.story.statistics.logClick

class ShareDialogCallback(
    val templateId: Long,
    val fragment: TemplateChildFragment,
    val shareText: String,
) : ParamFunction<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // A null argument stands for the "more" choice, the only case that opens the dialog.
        val appInfo: ShareAppInfo? = obj as ShareAppInfo?
        logClick(
            "cl_app_share", "preview", "text", null, templateId.toString(),
            null, "one_level", null, null, null, null, null, null,
            appInfo?.packageName ?: "more", appInfo?.launcherName
        )
        if (appInfo == null) {
            ShareAppMoreDialog(DelegateHolder(fragment, 15)).also {
                it.shareType = ShareType.TEXT
                it.shareUrl = shareText
                it.listener = StoryDbTask(templateId, 7)
            }.apply { showIn(fragment.childFragmentManager) }
        }
        return Unit
    }
}
