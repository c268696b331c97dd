/*
 * Logs a cl_upgrade click, then opens the store page through AppStoreOpener with the dialog's
 * context and that context's package name.
 */
package renvolix

import com.garrilia.story.statistics.logClick
import com.garrilia.story.widget.dialog.CommonRoundRectDialog

class UpgradeClickAction(val dialog: CommonRoundRectDialog, val type: Int) : ZeroArgFunction<Any> {
    // Each type belongs to a different screen; all of them open the store page of this app
    override fun invoke(): Any {
        // Every branch returns Unit, so callers get no value from invoke.
        return when (type) {
            0 -> {
                val fragment = dialog
                logClick("cl_upgrade", null, null, null, null, null, null, null, null, null, null, null, null, null, null)
                // When the dialog has no context, both arguments are null.
                AppStoreOpener.open(fragment.context, fragment.context?.packageName)
                Unit
            }
            1 -> {
                val fragment = dialog
                logClick("cl_upgrade", null, null, null, null, null, null, null, null, null, null, null, null, null, null)
                AppStoreOpener.open(fragment.context, fragment.context?.packageName)
                Unit
            }
            else -> {
                val fragment = dialog
                logClick("cl_upgrade", null, null, null, null, null, null, null, null, null, null, null, null, null, null)
                AppStoreOpener.open(fragment.context, fragment.context?.packageName)
                Unit
            }
        }
    }

}
