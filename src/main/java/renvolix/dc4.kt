package renvolix

import com.garrilia.story.statistics.CommonStatistickKt

public class DialogVideoLogAction public constructor(
    public val logger: EditorTracker,
    public val element: String,
    public val action: Int,
) : Callback0 {
    override fun invoke() {
        // Action 0 logs a back-press click on the video dialog. Any other value logs a dialog
        // show.
        when (action) {
            0 -> {
                // The page name is read each time this runs, not captured when the callback is
                // built.
                val pageName = logger.pageName
                CommonStatistickKt.`logClick$default`(
                    "dialog_video", null, null, "dialog_physics_back", null, null,
                    element, null, null, null, pageName, null, null, null, null, 31670, null,
                )
            }

            else -> {
                val pageName = logger.pageName
                CommonStatistickKt.`logShow$default`(
                    "dialog_video", null, null, null, null, element, null,
                    pageName, null, null, 862, null,
                )
            }
        }
    }
}
