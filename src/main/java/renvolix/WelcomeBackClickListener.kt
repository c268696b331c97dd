/*
 * Click handler for the welcome-back activity, chosen by action code: 0 logs the award click and
 * opens a WelcomeBackDialog, and any other code logs the cut click and closes the activity.
 */
package renvolix

import android.view.View
import com.garrilia.story.activity.WelcomeBackActivity
import com.garrilia.story.dialog.WelcomeBackDialog
import com.garrilia.story.statistics.logClick

class WelcomeBackClickListener(val activity: WelcomeBackActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                logClick("cl_flyback_award")
                activity.run {
                    val dlg = WelcomeBackDialog()
                    dlg.onViewCreatedCallback = {}
                    dlg.onCancelCallback = {}
                    dlg.onDismissCallback = {}
                    // Only the back callback does work, passing the back press to the activity;
                    // the other callbacks are empty.
                    dlg.onBackCallback = {
                        onBackPressed()
                    }
                    dlg.show(supportFragmentManager, WelcomeBackDialog::class.java.name)
                }
            }
            else -> {
                logClick("cl_flyback_cut")
                activity.finish()
            }
        }
    }

}
