package renvolix

import android.view.View
import com.garrilia.story.bean.Story
import com.garrilia.story.dialog.RewardTempalteDetailDialog
import com.garrilia.story.statistics.CommonStatistickKt

internal class RewardDialogClickListener : View.OnClickListener {
    val dialog: RewardTempalteDetailDialog
    val type: Int

    constructor(dialog: RewardTempalteDetailDialog, type: Int) : super() {
        this.dialog = dialog
        this.type = type
    }

    override fun onClick(view: View?) {
        // 0 continues, 1 logs and closes, 2 logs and continues, and any other value logs and swaps
        // in a random story.
        when (type) {
            0 -> {
                // Continue, use and retry act only once the throttle has elapsed. Close is never
                // gated.
                if (ClickThrottle.canTrigger()) {
                    dialog.onContinue();
                }
            }

            1 -> {
                CommonStatistickKt.`logClick$default`(
                    "cl_random_shut", null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, 32766, null,
                )
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state.
                dialog.dismissAllowingStateLoss();
            }

            2 -> {
                if (ClickThrottle.canTrigger()) {
                    CommonStatistickKt.`logClick$default`(
                        "cl_random_use", null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, 32766, null,
                    )
                    dialog.onContinue();
                }
            }

            else -> {
                if (ClickThrottle.canTrigger()) {
                    CommonStatistickKt.`logClick$default`(
                        "cl_random_retry", null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, 32766, null,
                    )
                    // A null pick leaves the current story and preview unchanged.
                    val story: Story? = RewardTemplateHelper.pickRandomStory()
                    if (story != null) {
                        dialog.story = story;
                        dialog.setupPreview();
                    }
                }
            }
        }
    }

}
