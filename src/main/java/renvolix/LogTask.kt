package renvolix

import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logShow

/**
 * params selects the event. 0 logs a show, 1 logs a click on "dialog_physics_back", and any other
 * value logs a click on "dialog_close". Every event carries the dialog's pageName as container.
 */
class LogTask(
    @JvmField val dialog: TemplateUseManager,
    @JvmField val fromTab: String,
    @JvmField val editVideoPath: String,
    @JvmField val params: Int,
): Callback0 {
    override fun invoke() {
        when(params) {
            0 -> {
                logShow(
                    name = fromTab,
                    container = dialog.pageName,
                    style = editVideoPath,
                )
            }
            1 -> {
                logClick(
                    name = fromTab,
                    type = "dialog_physics_back",
                    style = editVideoPath,
                    container = dialog.pageName,
                )
            }
            else -> {
                logClick(
                    name = fromTab,
                    type = "dialog_close",
                    style = editVideoPath,
                    container = dialog.pageName,
                )
            }
        }

    }
}
