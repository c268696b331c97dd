/*
 * Logs one statistics event for the "dialog_ins" dialog on the current page. Variant 0 logs a
 * click on the back action, and any other variant logs a show event.
 */
package renvolix

import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logShow

class LogStatisticsAction(
    private val variant: Int,
    private val state: TemplateUseManager
) : ZeroArgFunction<Any> {

    override fun invoke() {
        when (variant) {
            0 -> {
                // The page name is read from the shared state each time the action runs, not when
                // the action is built.
                logClick(
                    "dialog_ins",
                    container = state.pageName,
                    action = "dialog_physics_back",
                    type = "use"
                )
            }
            else -> {
                logShow(
                    "dialog_ins",
                    container = state.pageName,
                    type = "use"
                )
            }
        }
    }
}
