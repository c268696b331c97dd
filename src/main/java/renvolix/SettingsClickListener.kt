package renvolix

import android.content.Intent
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
 * One listener class serves every settings row; index selects the action, and any index above 11
 * opens the privacy policy.
 */
class SettingsClickListener(val activity: SettingsActivity, val index: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> activity.finish()
            1 -> {
                // 手动检查应用更新
                val context = activity
                val packageName = context.packageName
                val listener = UpgradeListener(context, "manual", 1)
                val uiHandler = UpgradeUiHandler(context)
                val checker = UpgradeChecker.instance
                val applicationContext = context.applicationContext
                TaskExecutor.execute(ContextTask(applicationContext, 2))
                // A cached upgrade result is tried first. If it reports an update, the listener
                // gets it at once and no network check starts.
                val pair = UpgradeCache.load(context, packageName)
                if (pair != null) {
                    val info = pair.first as UpgradeInfo
                    // A checkInterval of -1 skips posting UpgradeAlarmTask.
                    if (info.checkInterval != -1) {
                        val appContext = context.applicationContext
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        ThreadHelper.post(appContext, UpgradeAlarmTask(appContext, elapsedRealtime))
                    }
                    if (info.hasUpdate()) {
                        ArrayList<UpgradeRecord>().add(
                            UpgradeRecord(
                                info.versionCode, info.versionName, info.title, info.description, info.checkInterval,
                                info.downloadUrl, info.fileSize, info.md5, info.channel, info.minVersion,
                                info.maxVersion, info.updateType, info.iconUrl, info.publishTime, info.language,
                                info.extra, info.source, info.signature, info.marketUrl, info.showCount
                            )
                        )
                        listener.onResult(info)
                        return
                    }
                }
                val requestTask = UpgradeRequestTask(context.applicationContext, packageName, listener, uiHandler)
                val initState = checker.initState
                val checkTask = CheckerRunnable(checker, false, requestTask, 19)
                // The started flag, guarded by initState's lock, lets only the first click post
                // InitTask; later clicks post nothing while it stays set.
                synchronized(initState) {
                    if (!initState.started) {
                        initState.started = true
                        ThreadHelper.post(context, InitTask(initState, context, checkTask))
                    }
                }
            }
            2 -> {
                val context = activity
                context.startActivity(Intent(context, SubscriptionManagementActivity::class.java))
            }
            3 -> {
                val context = activity
                val account = AppUtils5.findActiveAccount(context)
                // loginType 11 is treated like no account: the row offers login instead of logout.
                if (account == null || account.loginType == 11) {
                    context.startActivity(Intent(context, AccountLoginActivity::class.java))
                    logClick("cl_log_in")
                } else {
                    Account2.logout(context)
                    AppUtils5.registerJob(context, null)
                    ToastUtils.show(context, R.string.account_logged_out, Toast.LENGTH_SHORT)
                }
            }
            // Throttled rows ignore repeat taps until the throttle interval has elapsed.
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
                activity.viewHelper?.recheck(activity)
            }
            7 -> {
                val activity = activity
                CutoutHelper.showRateDialog(activity, "set", null)
            }
            8 -> if (ClickThrottle.canTrigger()) {
                val activity = activity
                val account = AppUtils5.findActiveAccount(activity)
                // Profile opens only for an account whose loginType is not 11; otherwise the tap
                // does nothing.
                if (account != null && account.loginType != 11) {
                    CommonUtils2.startActivitySafely(activity, Intent(activity, ProfileCenterActivity::class.java))
                }
            }
            9 -> {
                val activity = activity
                // Each directory is deleted only when its lookup returns non-null; the shown cache
                // size is refreshed afterwards.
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
                // Title is the localized label plus the current date and time in the default
                // locale format.
                val title =
                    context.getString(R.string.feed_back_title_setting) + "-" + DateFormat.getDateTimeInstance().format(
                        Date(System.currentTimeMillis())
                    )
                StoryUtils.sendFeedbackEmail(context, title)
            }
            11 -> {
                val context = activity
                val url = MediaUtil.getUserAgreementUrl()
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse(url)
                    // Checking resolveActivity first avoids ActivityNotFoundException when no
                    // browser exists; a toast is shown instead.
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
