/*
 * Handles taps on the settings screen, where the constructor's index picks the action. The actions
 * are: close the screen, check for updates, open subscription management, log in or out, start the
 * watermark or resolution subscription flow, recheck the view helper, show the rating dialog, open
 * the profile, clear cached media, send a feedback email, or open the user agreement or privacy
 * policy. Each instance carries one fixed index. Indices 4, 5 and 8 run only when
 * ClickThrottle.canTrigger returns true.
 */
package renvolix

import android.content.Context
import android.content.Intent
import com.nox.ResultTask
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.widget.Toast
import com.garrilia.story.activity.AccountLoginActivity
import com.garrilia.story.activity.SettingsActivity
import com.garrilia.story.activity.SubscriptionManagementActivity
import com.garrilia.story.android.R
import com.garrilia.story.base.utils.ZennovikFileUtilKt.deleteDir
import com.garrilia.story.statistics.logClick
import java.io.File
import java.text.DateFormat
import java.util.ArrayList
import java.util.Date
import org.n.account.ui.view.ProfileCenterActivity

/**
 * Indices 0 to 11 have their own branches; any other value, such as 12 or -1, opens the privacy
 * policy.
 */
class SettingsClickListener(val activity: SettingsActivity, val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> activity.finish()
            1 -> {
                // 手动检查应用更新
                // UpdateManager checks the cached update record first and asks the update server
                // only without one; UpdateNotifier offers a found update or shows the no-update
                // toast.
                val context = activity
                UpdateManager.getInstance().checkForUpdate(
                    context, context.packageName, UpdateNotifier(context), null,
                    UpdateManager.NoUpdateNotifier(context) as ResultTask<Context>
                )
            }
            2 -> {
                val context = activity
                context.startActivity(Intent(context, SubscriptionManagementActivity::class.java))
            }
            3 -> {
                val context = activity
                val account = AppUtils5.findActiveAccount(context)
                // An account with loginType 11 is handled like no account, so it gets the login
                // screen instead of logout.
                if (account == null || account.loginType == 11) {
                    context.startActivity(Intent(context, AccountLoginActivity::class.java))
                    logClick("cl_log_in")
                } else {
                    // Logout runs first, followed by registerJob with a null argument and the
                    // logged-out toast.
                    Account2.logout(context)
                    AppUtils5.registerJob(context, null)
                    ToastUtils.show(context, R.string.account_logged_out, Toast.LENGTH_SHORT)
                }
            }
            // When canTrigger returns false, the tap is dropped.
            4 -> if (ClickThrottle.canTrigger()) {
                val activity = activity
                ServiceDispatcher.startSubscription(activity, "set_watermark", null, null)
            }
            5 -> if (ClickThrottle.canTrigger()) {
                val activity = activity
                ServiceDispatcher.startSubscription(activity, "set_resolution", null, null)
            }
            6 -> {
                val activity = activity
                // viewHelper is nullable; when none is set, the tap does nothing.
                activity.viewHelper?.recheck(activity)
            }
            7 -> {
                val activity = activity
                CutoutHelper.showRateDialog(activity, "set", null)
            }
            8 -> if (ClickThrottle.canTrigger()) {
                val activity = activity
                val account = AppUtils5.findActiveAccount(activity)
                // The profile opens only for an account whose loginType is not 11; otherwise the
                // tap has no visible effect.
                if (account != null && account.loginType != 11) {
                    CommonUtils2.startActivitySafely(activity, Intent(activity, ProfileCenterActivity::class.java))
                }
            }
            9 -> {
                val activity = activity
                // Three storage folders and cacheDir/preview_video are deleted, and each lookup
                // that returns null is skipped. updateCacheSize then refreshes the size shown on
                // screen.
                StorageType.instance.getExternalDir(AppContextHolder.getApplication(), "story_template")?.let {
                    deleteDir(it)
                }
                StorageType.instance.getFilesSubdir(AppContextHolder.getApplication(), "story_video")
                    ?.let {
                        deleteDir(it)
                    }
                StorageType.instance.getFilesSubdir(AppContextHolder.getApplication(), "preview_video")?.let {
                    deleteDir(it)
                }
                deleteDir(File(activity.cacheDir, "preview_video").absolutePath)
                activity.updateCacheSize()
            }
            10 -> {
                val context = activity
                // The title is the feedback string plus the current moment, formatted in the
                // default locale's medium date-time style.
                val title =
                    context.getString(R.string.feed_back_title_setting) + "-" + DateFormat.getDateTimeInstance().format(
                        Date(System.currentTimeMillis())
                    )
                StoryUtils.sendFeedbackEmail(context, title)
            }
            11 -> {
                val context = activity
                val url = MediaUtil.getUserAgreementUrl()
                // resolveActivity checks that some app can open the URL before starting it; any
                // exception from parsing or starting is caught, and the tap ends silently.
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(url)
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    } else {
                        ToastUtils.show(context, R.string.no_browser, Toast.LENGTH_SHORT)
                    }
                } catch (e: Exception) {
                }
            }
            else -> {
                val context = activity
                // Same flow as index 11, using the privacy policy URL.
                val url = MediaUtil.getPrivacyPolicyUrl()
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(url)
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    } else {
                        ToastUtils.show(context, R.string.no_browser, Toast.LENGTH_SHORT)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
