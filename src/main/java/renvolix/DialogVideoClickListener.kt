/*
 * Handles the two buttons of a promo dialog, chosen by action: 0 logs a close click and dismisses
 * the tracker's confirm dialog, and any other value logs a watch click, dismisses the dialog, then
 * builds a StoryTask and hands it to TemplateUseManager.requireLogin. Both paths read
 * dialogData.listener as a StoryMediaHelper and do nothing when it is null.
 */
package renvolix

import android.view.View
import com.garrilia.story.bean.MyStoryData
import com.garrilia.story.bean.Story
import com.garrilia.story.statistics.logClick

class DialogVideoClickListener(val dialogData: PromoDialog, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (action == 0) {
            // These are unchecked casts: a listener, tracker or source of another type throws
            // ClassCastException instead of being skipped.
            val payload = dialogData.listener as StoryMediaHelper?
            payload?.let {
                val tracker = it.tracker as TemplateUseManager
                logClick("dialog_video", function = "dialog_close", from = it.source as String?,
                    pageName = tracker.pageName)
                DialogUtils.dismiss(tracker.confirmDialog)
            }
        } else {
            val payload = dialogData.listener as StoryMediaHelper?
            payload?.let {
                val tracker = it.tracker as TemplateUseManager
                logClick("dialog_video", function = "watch", from = it.source as String?,
                    pageName = tracker.pageName)
                DialogUtils.dismiss(tracker.confirmDialog)
                // Story, data and mode may each be null and are passed on unchanged, with 0 as the
                // task's last argument.
                val story = it.story as Story?
                val data = it.data as MyStoryData?
                val mode = it.mode as ExportMode?
                val task = StoryTask(tracker, story, data, mode, 0)
                TemplateUseManager.requireLogin(tracker, "ZennovikAn_UnLockPro_Rewarded_VC67", task)
            }
        }
    }

}
