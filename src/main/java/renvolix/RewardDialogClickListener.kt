/*
 * Handles clicks in the reward template detail dialog, choosing the branch by a fixed type code.
 * Code 0 continues, 1 logs and dismisses, 2 logs and continues, and any other code logs a retry
 * and picks a random story. Every branch except dismissal runs only when
 * ClickThrottle.canTrigger() returns true.
 */
package renvolix

import android.view.View
import com.garrilia.story.bean.Story
import com.garrilia.story.dialog.RewardTempalteDetailDialog
import com.garrilia.story.statistics.logClick

internal class RewardDialogClickListener : View.OnClickListener {
    val dialog: RewardTempalteDetailDialog
    val type: Int

    constructor(dialog: RewardTempalteDetailDialog, type: Int) : super() {
        this.dialog = dialog
        this.type = type
    }

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                if (ClickThrottle.canTrigger()) {
                    dialog.onContinue();
                }
            }

            1 -> {
                logClick("cl_random_shut")
                // Allowing state loss means dismissal does not throw if the host has already saved
                // its state.
                dialog.dismissAllowingStateLoss();
            }

            2 -> {
                if (ClickThrottle.canTrigger()) {
                    logClick("cl_random_use")
                    dialog.onContinue();
                }
            }

            else -> {
                if (ClickThrottle.canTrigger()) {
                    logClick("cl_random_retry")
                    val story: Story? = RewardTemplateHelper.pickRandomStory()
                    // A null pick keeps the dialog's current story and preview unchanged.
                    if (story != null) {
                        dialog.story = story;
                        dialog.setupPreview();
                    }
                }
            }
        }
    }

}
