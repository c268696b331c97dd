package renvolix

import android.content.Context
import com.garrilia.story.android.R
import com.garrilia.story.dialog.ShareBottomDialog
import com.garrilia.story.share.ShareFacebookMoreDialog

/**
 * The share sheet's (ShareBottomDialog) answer to the Facebook "more" dialog, as the video share
 * page (ShareAction) and the play page (MyStoryPlayFragment) answer it: choice 0 shares to Facebook
 * like the sheet's other rows, any other choice opens the Reels share with the sheet's media. The
 * sheet then closes through [dismiss] (LazyTask 28), except when the Facebook share fails, so that
 * another channel can be tried, as the sheet's other rows do. Only kind 6 is made.
 */
class MoreShareCallback(
    val dialog: ShareBottomDialog,
    val dismiss: ZeroArgFunction<*>,
    val moreDialog: ShareFacebookMoreDialog,
    val context: Context,
    val kind: Int
) : ParamFunction<Any?, Any?> {

    override fun invoke(choice: Any?): Any? {
        if (choice as Int == 0) {
            if (!dialog.shareToChannel(SocialApp.FACEBOOK)) return Unit
        } else {
            LogTag.shareToReel(moreDialog.activity, dialog.mediaPath, context.getString(R.string.facebook_app_id))
        }
        dismiss.invoke()
        return Unit
    }
}
