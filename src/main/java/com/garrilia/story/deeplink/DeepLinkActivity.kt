/*
 * Receives deep-link and push-notification intents, does some launch bookkeeping, then sends the
 * URI's route to an app screen and closes itself without showing any UI. onCreate writes MMKV
 * values and logs a push click when the intent carries is_push. It then calls the interstitial and
 * warmup helpers and passes intent.data to handleDeepLink just before finish(). handleDeepLink
 * picks a branch by the URI path and copies each query parameter into the target intent as a
 * String extra. It also adds an integer deepLink_action that tells the target which route was
 * taken. Most routes go through startMainActivity; /h5 and /resident build a two-screen stack
 * instead, and /resident also reads and updates ResidentNotifyManager state.
 */
package com.garrilia.story.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garrilia.story.MainActivity
import com.garrilia.story.activity.H5Activity
import com.garrilia.story.activity.TemplateListActivity
import com.garrilia.story.android.R
import com.garrilia.story.base.common.AppConfig
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logOperation
import renvolix.InterstitialAdController
import renvolix.DownloadQuery
import renvolix.SubHelper
import renvolix.MmkvStore
import renvolix.ResidentNotifyManager

class DeepLinkActivity : AppCompatActivity() {

    companion object {

        @JvmField
        val debug = AppConfig.DEBUG
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (debug) {
            Log.d("DeepLinkActivity", "onCreate")
        }
        SubHelper.recordFirstLaunchTime()
        // A zero stamp means nothing was stored yet, so the first launch through here fixes the
        // discount start time and later launches leave it unchanged.
        val receiveTime = MmkvStore.getLong("new_user_discount_start_stamp", 0L)
        if (receiveTime == 0L) {
            MmkvStore.putValue(System.currentTimeMillis(), "new_user_discount_start_stamp")
        }
        // Set to true on every launch through this activity, whatever the link.
        MmkvStore.putValue(true, "sp_key_new_template_clicked")
        val extras = intent.extras
        // The push log runs only when the intent has an extras bundle and is_push is true; inside
        // run, intent still refers to the activity's intent, not the bundle.
        extras?.run {
            if (intent.getBooleanExtra("is_push", false)) {
                val messageId: String? = intent.getStringExtra("msg_id")
                val msgType: String? = intent.getStringExtra("type")
                val contactId: String? = intent.getStringExtra("content_id")
                val actionMain = intent.data?.toString()
                if (debug) {
                    Log.d(
                        "DeepLinkActivity",
                        "actionMain:" + actionMain + ",remoteMessageId:" + messageId + ",msgType:" + msgType + ",contactId:" + contactId
                    )
                }
                // Reports the click with the link URI and the push's message id, type and content
                // id, any of which may be null.
                logOperation(
                    "_push",
                    "_vk_custom",
                    deeplink = actionMain,
                    type = msgType,
                    msgId = messageId,
                    operation = "push_notify_click",
                    contentId = contactId
                )
            }
        }

        InterstitialAdController.showAd(this, "ZennovikAn_HeCPMVideo_Inter_VC110", null, false)

        DownloadQuery.startWarmupJob()
        //处理 DeepLink
        intent?.data?.handleDeepLink()
        // Called right after the target is started, so this activity does not stay on screen.
        finish()
    }


    /**
     * Points the given intent at MainActivity; with CLEAR_TOP plus SINGLE_TOP, an existing
     * MainActivity in the task is brought forward and receives the intent through onNewIntent
     * instead of a new instance being created, and activities above it are removed.
     */
    fun startMainActivity(intent: Intent) {
        intent.setClassName(this, MainActivity::class.java.name)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
        )
        startActivity(intent)
    }

    private fun Uri.handleDeepLink() {
        val from = getQueryParameter("from")
        val path = path
        if (debug) {
            Log.d("DeepLinkActivity", "handleDeepLink from:$from,uri:$this")
        }
        // A link with no path opens nothing: the caller then finishes without starting
        // MainActivity.
        if (TextUtils.isEmpty(path)) return
        // Path matching is exact and case-sensitive, so /Home or /home/ fall to the else branch.
        when (true) {
            path.equals("/templateDetail", false) -> {
                //templateDetail
                try {
                    // A from prefixed with h5_inApp or inApp opens the template list directly; any
                    // other or missing from goes through MainActivity with action 11.
                    if (from?.startsWith("h5_inApp") == true || from?.startsWith("inApp") == true) {
                        //内部
                        val intent = Intent(this@DeepLinkActivity, TemplateListActivity::class.java)
                        for (param: String in queryParameterNames) {
                            if (debug) {
                                Log.d(
                                    "DeepLinkActivity",
                                    "inApp templateDetail uri.queryParameterNames param:$param"
                                )
                            }
                            // Set inside the loop, but from is non-null in this branch, so it is
                            // among the parameter names and the loop runs at least once, which
                            // attaches action 2.
                            intent.putExtra("deepLink_action", 2)
                            intent.putExtra(param, getQueryParameter(param))
                        }
                        startActivity(intent)
                    } else {
                        //外部
                        if (debug) {
                            Log.d(
                                "DeepLinkActivity",
                                "outApp handleDeepLink templateDetail from:$from"
                            )
                        }
                        val intent = Intent()
                        intent.putExtra("deepLink_action", 11)
                        for (param: String in queryParameterNames) {
                            if (debug) {
                                Log.d(
                                    "DeepLinkActivity",
                                    "templateDetail uri.queryParameterNames param:$param"
                                )
                            }
                            // getQueryParameter returns the decoded first value, so a repeated
                            // name such as id=1&id=2 passes only 1.
                            intent.putExtra(param, getQueryParameter(param))
                        }
                        // Runs after the loop, so an empty from copied from the URI (from=) is
                        // overwritten with push, and a missing one is added.
                        if (null == from || 0 == from.length) {
                            intent.putExtra("from", "push")
                        }
                        startMainActivity(intent)
                    }
                } catch (ex: Exception) {
                    if (debug) {
                        ex.printStackTrace()
                    }
                }
            }
            // Category links use action 1; an exception while building or starting the intent is
            // caught and dropped.
            path.equals("/templateCategory", false) -> {
                //templateCategory
                try {
                    val intent = Intent()
                    intent.putExtra("deepLink_action", 1)
                    for (param: String in queryParameterNames) {
                        if (debug) {
                            Log.d(
                                "DeepLinkActivity",
                                "/templateCategory uri.queryParameterNames param:$param"
                            )
                        }
                        intent.putExtra(param, getQueryParameter(param))
                    }
                    startMainActivity(intent)
                } catch (ex: Exception) {

                }
            }
            // Unlike the two branches above, /home (action 0), /topic (3), /subs (4) and /anchor
            // (5) are not wrapped in try, so an exception from starting the activity propagates
            // out of onCreate.
            path.equals("/home", false) -> {
                val intent = Intent()
                intent.putExtra("deepLink_action", 0)
                for (param: String in queryParameterNames) {
                    val value = getQueryParameter(param)
                    if (debug) {
                        Log.e(
                            "DeepLinkActivity",
                            "/home uri.queryParameterNames param:$param value:$value"
                        )
                    }
                    intent.putExtra(param, value)
                }
                startMainActivity(intent)
            }
            path.equals("/topic", false) -> {
                val intent = Intent()
                intent.putExtra("deepLink_action", 3)
                for (param: String in queryParameterNames) {
                    val value = getQueryParameter(param)
                    if (debug) {
                        Log.d("DeepLinkActivity", "/topic uri.queryParameterNames param:$param  value:$value")
                    }
                    intent.putExtra(param, value)
                }
                startMainActivity(intent)
            }
            path.equals("/subs", false) -> {
                val intent = Intent()
                intent.putExtra("deepLink_action", 4)
                for (param: String in queryParameterNames) {
                    if (debug) {
                        Log.d("DeepLinkActivity", "/subs uri.queryParameterNames param:$param")
                    }
                    intent.putExtra(param, getQueryParameter(param))
                }
                startMainActivity(intent)
            }
            // Builds a two-activity stack: MainActivity at the bottom with action 2 and no link
            // parameters, and H5Activity on top with all of them, so back from H5Activity lands on
            // MainActivity.
            path.equals("/h5", false) -> {
                //创建 MainActivity
                val mainActivity = Intent()
                mainActivity.putExtra("deepLink_action", 2)
                mainActivity.setClass(this@DeepLinkActivity, MainActivity::class.java)
                mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

                val activity1 = Intent(this@DeepLinkActivity, H5Activity::class.java)
                activity1.putExtra("from", "h5")
                activity1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                for (param: String in queryParameterNames) {
                    if (debug) {
                        Log.d("DeepLinkActivity", "/H5Activity uri.queryParameterNames param:$param")
                    }
                    // Copied after from=h5 is set, so a from parameter in the link replaces h5.
                    activity1.putExtra(param, getQueryParameter(param))
                }
                startActivities(arrayOf(mainActivity, activity1))
            }
            path.equals("/anchor", false) -> {
                val intent = Intent()
                intent.putExtra("deepLink_action", 5)
                for (param: String in queryParameterNames) {
                    if (debug) {
                        Log.d("DeepLinkActivity", "/anchor_point uri.queryParameterNames param:$param")
                    }
                    intent.putExtra(param, getQueryParameter(param))
                }
                startMainActivity(intent)
            }
            path.equals("/resident", false) -> {
                val resumeData = ResidentNotifyManager.storyList
                if (resumeData.size > 0) {
                    // An index that is an exact multiple of the list size wraps to 0: with 3
                    // stories, 3 or 6 become 0, while 4 (4 % 3 = 1) stays 4, and the range checks
                    // below then skip the log and the launch.
                    if (ResidentNotifyManager.currentIndex % resumeData.size == 0) {
                        ResidentNotifyManager.currentIndex = 0
                    }
                    // Hides rl_point in the resident notification's remote views and re-posts the
                    // notification under id 101011 so the change shows.
                    ResidentNotifyManager.remoteViews?.setViewVisibility(R.id.rl_point, View.GONE)
                    ResidentNotifyManager.notifyManager!!.notify(101011, ResidentNotifyManager.notification!!)
                }
                // Set even when the story list is empty.
                ResidentNotifyManager.resumed = true

                if (resumeData.size > ResidentNotifyManager.currentIndex
                    && ResidentNotifyManager.currentIndex >= 0
                ) {
                    val resumeTemplateId = resumeData[ResidentNotifyManager.currentIndex].id
                    logClick("resident_notify", type = "cover", category = resumeTemplateId.toString())
                }
                // Only the upper bound is checked here; the index >= 0 condition above guards the
                // click log alone.
                if (resumeData.size > ResidentNotifyManager.currentIndex) {
                    try {
                        val mainActivityIntent = Intent()
                        mainActivityIntent.putExtra("deepLink_action", 2)
                        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        mainActivityIntent.setClass(this@DeepLinkActivity, MainActivity::class.java)

                        //拉起 TemplateList
                        val activity2 = Intent(this@DeepLinkActivity, TemplateListActivity::class.java)
                        activity2.putExtra("deepLink_action", 2)
                        // Put before the loop, so a templateId query parameter overwrites this
                        // Long with a String extra.
                        activity2.putExtra("templateId", resumeData[ResidentNotifyManager.currentIndex].id)
                        for (param: String in queryParameterNames) {
                            activity2.putExtra(param, getQueryParameter(param))
                        }
                        // MainActivity sits under the template list, so back from the list returns
                        // to it.
                        startActivities(arrayOf(mainActivityIntent, activity2))
                    } catch (ex: Exception) {

                    }
                }
            }
            else -> {
                // Any other path opens MainActivity with an empty intent, carrying no
                // deepLink_action.
                startMainActivity(Intent())
            }
        }
    }
}
