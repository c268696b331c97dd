/*
 * Handles clicks in the rating feedback dialog. Type 0 only dismisses it. Any other type checks
 * the input, logs the chosen reason, and then either sends the text as feedback or shows a success
 * dialog before dismissing.
 */
package renvolix

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.dialog.FeedbackResultHandler
import com.garrilia.story.dialog.RateSuccessDialog
import com.garrilia.story.statistics.logClick

/**
 * 评分反馈dialog点击事件
 */
class FeedbackDialogClickListener(private val dialog: StoryDialog, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> dialog.dismiss()
            else -> {
                if (AppConfig.DEBUG) {
                    Log.d("RateFeedbackDialog", "mRgReasons.checkedRadioButtonId: " + (dialog.reasonGroup as RadioGroup?)?.checkedRadioButtonId.toString())
                }
                // Without a selected reason, a non-empty comment is required
                if ((dialog.reasonGroup as RadioGroup?)?.checkedRadioButtonId == -1) {
                    // A checked id of -1 means no radio button is selected. A null reason group
                    // gives null rather than -1, so this check is skipped and no comment is
                    // required.
                    if ((dialog.inputView as EditText?)?.text == null) return
                    if ((dialog.inputView as EditText?)?.text.toString().isEmpty()) return
                }
                // The feedback dialog's ResourceHelper (kind 15) holds the page name as value and
                // the context as source.
                val listener = dialog.progressText as ResourceHelper?
                if (listener != null) {
                    // The reason text is looked up in the failIcon map, keyed by the checked
                    // button id. With no button checked or no matching entry, reason is the empty
                    // string.
                    val reason = (dialog.failIcon as HashMap<*, *>)[(dialog.reasonGroup as RadioGroup?)?.checkedRadioButtonId] as String? ?: ""
                    val comment = if ((dialog.inputView as EditText?)?.text == null) "" else (dialog.inputView as EditText?)?.text.toString()
                    val context = listener.source as Context
                    logClick("cl_reason_rate", from = listener.value as String?, resultCode = reason)

                    if (comment.isNotEmpty()){
                        // For example, comment "too slow" with reason "ads" sends "too slow（ ads
                        // ）". With no reason, only the comment is sent.
                        val text = if (reason.isNotEmpty()) "$comment（ $reason ）" else comment
                        @Suppress("UNCHECKED_CAST")
                        FeedbackPresenter<Any?>().feedback(text, FeedbackResultHandler(context, text) as (Boolean) -> Unit)
                    }else{
                        // When only a reason was chosen and no comment typed, the success dialog
                        // is shown and no feedback is sent.
                        DialogUtils.show(RateSuccessDialog(context))
                    }
                }
                // Every non-zero click that passes validation dismisses the dialog, even when no
                // ResourceHelper is attached and nothing is logged or sent.
                DialogUtils.dismiss(dialog)
            }
        }
    }
}
