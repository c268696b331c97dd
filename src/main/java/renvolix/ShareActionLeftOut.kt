// ShareAction's kinds and members that no file of the program creates or calls: moved here as they stand from the
// first commit's ShareAction.kt, with the lines that enclose them; the fields and constructors that
// they read are ShareAction's, which keeps its other roles. Left out of the build.
package renvolix

import android.content.Context
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.share.MyStoryPlayFragment
import com.garrilia.story.share.ShareFacebookMoreDialog
import com.garrilia.story.statistics.logClick

class ShareActionLeftOut(
    val fragment: BaseMVPFragment,
    val context: Context,
    val shareData: ShareAppInfo,
    val shareParams: SocialApp,
    val caption: String,
    val shareUrl: String,
    val dialog: ShareFacebookMoreDialog,
    val trackEnabled: Boolean,
    val kindIndex: Int,
) : ParamFunction {
    override fun invoke(o: Any?): Any {
        val track = trackEnabled
        when (kindIndex) {
            0 -> {
                val fragment = fragment as MyStoryPlayFragment
                val choice = o as Int
                val ctx = context
                val info = shareData
                val url = shareUrl
                // Choice 0 shares through shareToApp. Any other value records the share and posts
                // to a reel with the app id from resources.
                if (choice == 0) {
                    fragment.shareToApp(ctx, info, shareParams, caption, url)
                } else {
                    MyStoryPlayFragment.recordShare(info.key, info.appName, info.packageName)
                    LogTag.shareToReel(dialog.activity, url, ctx.getString(com.garrilia.story.android.R.string.facebook_app_id))
                }
                if (track) {
                    val appName = info.appName
                    val packageName = info.packageName
                    // The play screen logs its share start time in the slot where the video screen
                    // logs the ancestral key.
                    val startTime = fragment.mShareStartTime
                    logClick(
                        "cl_app_share",
                        "complete",
                        "video",
                        null,
                        startTime?.toString(),
                        null,
                        "big",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        appName,
                        packageName,
                    )
                }
                return Unit
            }
        }
    }
}
