/*
 * Logs an "inform" show event, with from "4", each time the dialog it listens to is shown.
 */
package renvolix

import android.content.DialogInterface
import com.garrilia.story.statistics.logShow

class InformDialogListener() : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        logShow("inform", from = "4")
    }
}
