package renvolix

import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.bean.Story
import com.garrilia.story.dialog.RewardVideoForExportDialog
import com.garrilia.story.statistics.logClick

class PaymentDialogListener(
    val owner: TemplateUseManager,
    val sourcePage: String,
    val clickSource: String,
    val story: Story?,
    val myStoryData: MyStoryData?,
    val extra: ExportMode,
) : RewardVideoForExportDialog.OnRewardListener {
    override fun onReward() {

        logClick(
            sourcePage,
            type = clickSource,
            style = "payment",
            flag = owner.pageName
        )
        owner.useCallback?.invoke(sourcePage, story?.id ?: myStoryData?.templateId, extra)
    }

}
