/*
 * Handles taps on the star-rating popup. Action 0 only dismisses it. Any other action reads the
 * rating bar, logs the whole-star rating, and then either opens this app's store page or shows a
 * feedback StoryDialog before dismissing. The popup's listener supplies both the log source
 * (target) and the Context (payload).
 */
package renvolix

import android.content.Context
import android.view.View
import com.garrilia.story.statistics.logClick

/**
 * 评分弹窗的点击处理：
 *  - actionType = 0: 关闭弹窗；
 *  - 其他: 按评分去应用市场或弹反馈对话框，然后关闭弹窗。
 */
class RatingPopupClickListener(
    val dialog: RateStarDialog,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionType) {
            0 -> dialog.dismiss()
            else -> {
                val ratingBar = dialog.ratingBar
                // With a null rating bar nothing happens at all: the popup is not dismissed,
                // because dismiss sits inside this branch.
                if (ratingBar != null) {
                    // The float rating is truncated, so 3.5 stars becomes 3, both for the
                    // threshold check and for the logged resultCode.
                    val rating = ratingBar.rating.toInt()
                    val isEnough = RateStarDialog.isStarRatingEnough(rating)
                    val l = dialog.listener
                    if (isEnough) {
                        // With a null listener neither branch logs or navigates, but the popup is
                        // still dismissed below.
                        if (l != null) {
                            logClick("cl_rate_popup", from = l.target as String?, resultCode = rating.toString())
                            val context = l.payload as Context
                            AppStoreOpener.open(context, context.packageName)
                            MmkvStore.putValue(true, "sp_key_has_go_gp")
                        }
                    } else if (l != null) {
                        val source = l.target as String?
                        logClick("cl_rate_popup", from = source, resultCode = rating.toString())
                        val context = l.payload as Context
                        DialogUtils.showDialog(StoryDialog(context, ResourceHelper(15, source, context)))
                    }
                    // Reached whatever the rating is and whether or not the listener is null.
                    dialog.dismiss()
                }
            }
        }
    }
}
