/*
 * Logs one event for the video dialog each time it is invoked. Action 0 logs a click on the
 * physical back target. Any other action logs a show of the dialog. Both events carry element and
 * the logger's current page name.
 */
package renvolix

import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logShow

public class DialogVideoLogAction public constructor(
    public val logger: TemplateUseManager,
    public val element: String,
    public val action: Int,
) : Callback0 {
    override fun invoke() {
        // Only 0 counts as a click, so every other code falls through to the show event.
        when (action) {
            0 -> {
                val pageName = logger.pageName
                logClick(
                    "dialog_video", null, null, "dialog_physics_back", null, null,
                    element, null, null, null, pageName,
                )
            }

            else -> {
                val pageName = logger.pageName
                logShow(
                    "dialog_video", null, null, null, null, element, null,
                    pageName,
                )
            }
        }
    }
}
