package renvolix

import android.app.Dialog

/**
 * The story and draft lists' busy dialog: back and its cancel icon both stop the draft jobs, then
 * close the dialog.
 */
class MineDialogCallback(private val presenter: MyStoryDraftPresenter?, private val dialog: Dialog) : StepListener {
    override fun onStart() {
        presenter?.cancelJobs()
        DialogUtils.dismiss(dialog)
    }

    override fun onStop() {
        presenter?.cancelJobs()
        DialogUtils.dismiss(dialog)
    }
}
