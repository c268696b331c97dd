/*
 * Handles the option picked in the Facebook "more" dialog for a video share: option 0 shares the
 * video to the chosen app with the caption, and any other option records the platform and shares
 * the link as a reel under the app's Facebook app id. When trackEnabled is set, the completion is
 * then logged and an interstitial is shown, whichever option was picked.
 */
package renvolix

import android.content.Context
import com.garrilia.story.base.fragment.BaseMVPFragment
import com.garrilia.story.share.ShareFacebookMoreDialog
import com.garrilia.story.share.VideoShareFragment
import com.garrilia.story.statistics.logClick

/**
 * The Facebook "more" dialog's choice on the video share screen (VideoShareFragment; a mismatch
 * throws on the cast). The play screen (MyStoryPlayFragment) answers the same dialog with its own
 * listener, so nothing makes kindIndex 0 here.
 */
class ShareAction(
    val fragment: BaseMVPFragment,
    val context: Context,
    val shareData: ShareAppInfo,
    val shareParams: SocialApp,
    val caption: String?,
    val shareUrl: String?,
    val dialog: ShareFacebookMoreDialog,
    val trackEnabled: Boolean,
    val kindIndex: Int,
) : ParamFunction<Any?, Any?> {

    override fun invoke(o: Any?): Any {
        val track = trackEnabled
        when (kindIndex) {
            else -> {
                val fragment = fragment as VideoShareFragment
                // o must be a non-null Int; anything else makes the cast throw before any sharing
                // starts.
                val choice = o as Int
                val ctx = context
                val info = shareData
                val url = shareUrl
                if (choice == 0) {
                    fragment.shareToApp(ctx, info, shareParams, caption, url)
                } else {
                    VideoShareFragment.recordSharePlatform(info.appName, info.packageName, info.launcherName)
                    LogTag.shareToReel(dialog.activity, url, ctx.getString(com.garrilia.story.android.R.string.facebook_app_id))
                }
                // Tracking runs after either share path, so both options report the same "big"
                // completion with the app's name and package; a null ancestralInfo leaves label
                // and path null rather than skipping the log.
                if (track) {
                    fragment.logShareStatistic("big")
                    fragment.showShareInterstitial()
                    val appName = info.appName
                    val packageName = info.packageName
                    fragment.ancestralInfo.let {
                        logClick(
                            "cl_app_share",
                            "complete",
                            "video",
                            it?.label,
                            it?.path,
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
                }
                return Unit
            }
        }
    }
}
