package renvolix

import com.garrilia.story.android.StringDecoder
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.bean.Story
import com.garrilia.story.dialog.RewardVideoForExportDialog
import com.garrilia.story.statistics.logClick

/**
 * The reward video option of TemplateUseManager's reward dialog (the dialog's close listener): logs
 * the click and plays a reward ad through the manager; once it is watched, the dialog closes and the
 * template's use goes on (StoryTask mode 1). The ad key and the click's style are hidden strings.
 */
class RewardDismissListener(
    val owner: TemplateUseManager,
    val sourcePage: String,
    val clickSource: String,
    val story: Story?,
    val myStoryData: MyStoryData?,
    val extra: ExportMode,
) : RewardVideoForExportDialog.OnCloseListener {
    override fun onClose() {
        logClick(
            sourcePage,
            type = clickSource,
            style = StringDecoder.decode(""),
            flag = owner.pageName
        )
        TemplateUseManager.requireLogin(owner, StringDecoder.decode(""), StoryTask(owner, story, myStoryData, extra, 1))
    }
}
