package renvolix

import android.view.View

/**
 * The new user window's clicks (PromoDialog variant 1), as NewUserRecommendDialog has them:
 * action 0 is the close button, which closes the window; the picture (1) and the view button (2)
 * both open what the window recommends through its listener (ResourceHelper 18's
 * openTopicActivity, which also closes the window).
 */
class NewUserClickListener(val dialog: PromoDialog, val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (action == 0) {
            DialogUtils.dismiss(dialog)
        } else {
            (dialog.listener as ResourceHelper?)?.openTopicActivity()
        }
    }
}
