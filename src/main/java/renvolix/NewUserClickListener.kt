package renvolix

import android.view.View

/**
 * Clicks of the new-user recommend dialog (PromoDialog variant 1): action 0, the close button,
 * dismisses it; the picture (1) and the view button (2) open the recommended topic through the
 * dialog's listener, ResourceHelper kind 18, which dismisses the dialog once the topic page starts.
 */
class NewUserClickListener(val dialog: PromoDialog, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (action == 0) {
            DialogUtils.dismissSafely(dialog)
        } else {
            (dialog.listener as ResourceHelper?)?.openTopicActivity()
        }
    }
}
