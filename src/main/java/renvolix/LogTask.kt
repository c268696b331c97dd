package renvolix

import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logShow

/**
 * params selects the event. 0 logs a show, 1 logs a click on "dialog_physics_back", and any other
 * value logs a click on "dialog_close". Every event carries the dialog's pageName as fromPos.
 */
class LogTask(
    @JvmField val dialog: EditorTracker,
    @JvmField val fromTab: String,
    @JvmField val editVideoPath: String,
    @JvmField val params: Int,
): Callback0 {
    override fun invoke() {
        when(params) {
            0 -> {
                logShow(
                    pageName = fromTab,
                    fromPos = dialog.pageName,
                    tabId = editVideoPath,
                )
            }
            1 -> {
                logClick(
                    pageName = fromTab,
                    btnId = "dialog_physics_back",
                    fromOuter = editVideoPath,
                    fromPos = dialog.pageName,
                )
            }
            else -> {
                logClick(
                    pageName = fromTab,
                    btnId = "dialog_close",
                    fromOuter = editVideoPath,
                    fromPos = dialog.pageName,
                )
            }
        }

    }
}
