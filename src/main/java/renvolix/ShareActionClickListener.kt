/*
 * Serves several buttons of VideoShareActivity, choosing the behaviour by the action code fixed at
 * construction. Code 0 logs a back click, then continues with navigateToNextPage for
 * TEMPLATE_AGAIN entries and finishes otherwise. Code 1 logs and calls showRewardAdThenExit. Any
 * other code calls showRewardAdThenExit as well.
 */
package renvolix

import android.view.View
import com.garrilia.story.share.VideoShareActivity
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logNewGuide

class ShareActionClickListener(activity: VideoShareActivity, action: Int) : View.OnClickListener {
    private val activity: VideoShareActivity = activity
    private val action: Int = action

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                logClick("cl_complete_back")
                if (activity.fromType == EntryPoint.TEMPLATE_AGAIN) activity.navigateToNextPage() else activity.finish()
            }
            1 -> {
                logClick("done_pg_share")
                activity.showRewardAdThenExit()
            }
            else -> {
                activity.showRewardAdThenExit()
                // The guide-close event is logged only when the stored export count is exactly 1,
                // and never for 0 or 2.
                if (MmkvStore.getInt("export_video_success_count", 0) == 1) logNewGuide("finish_guide", "close")
            }
        }
    }
}
