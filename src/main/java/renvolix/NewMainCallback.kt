/*
 * Dispatches an action on the main fragment by index: 0 logs a click and shows the order notice
 * dialog, 1 clears the adapter's notice-shown flag, and any other index reloads the daily
 * recommendations.
 */
package renvolix

import com.garrilia.story.dialog.OrderNoticeSubDialog
import com.garrilia.story.fragment.NewMainFragment
import com.garrilia.story.statistics.logClick

class NewMainCallback(val helper: NewMainFragment, val index: Int) : Callback0 {

    override fun invoke(): Any {
        when (index) {
            0 -> {
                logClick("cl_notice")
                val orderNoticeSubDialog = OrderNoticeSubDialog().apply {
                    // Once the dialog is shown, index 1 runs, clearing that flag.
                    onShowCallback = { NewMainCallback(helper, 1).invoke() }
                }
                orderNoticeSubDialog.show(helper.getChildFragmentManager(), OrderNoticeSubDialog::class.java.name)
            }
            1 -> helper.mNewMainSetAdapter.setNoticeShown(false)
            else -> {
                val presenter = helper.mNewMainPresenter
                presenter.getDayRecommendList(false)
            }
        }
        return Unit
    }
}
