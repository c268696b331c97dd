/*
 * Handles clicks on profile screen controls, with the integer given at construction choosing
 * between the VIP entry, the user agreement link, the privacy policy link and music replacement.
 * The VIP and music branches run only when ClickThrottle.canTrigger allows it, while the two link
 * branches skip that check. The VIP branch reads SubHelper.instance at click time to pick between
 * a tip dialog for VIP users and the subscription screen for everyone else. Every branch checks
 * the nullable context before using it.
 */
package renvolix

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.meicam.sdk.NvsStreamingContext
import com.garrilia.story.activity.MusicActivity
import com.garrilia.story.activity.SubscriptionActivity
import com.garrilia.story.android.R
import com.garrilia.story.dialog.VipTipDialog
import com.garrilia.story.statistics.logClick
import com.garrilia.story.statistics.logOperation

/**
 * context may be null; type 0 is the VIP entry, 1 the terms link, 2 the privacy link, and any
 * other value replaces music.
 */
class ProfileClickListener2(val context: Context?, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The VIP branch needs a FragmentActivity, because the dialog is shown through its
                // supportFragmentManager; a null or other context makes the click do nothing, not
                // even log.
                val fragmentActivity = context as? FragmentActivity
                if (fragmentActivity != null && ClickThrottle.canTrigger()) {
                    val purchaseManager = SubHelper.instance
                    // resultCode is "1" when the user is VIP and "0" otherwise, logged before
                    // either path runs.
                    logClick("cl_vip", resultCode = if (purchaseManager.isVip()) "1" else "0")
                    if (purchaseManager.isVip()) {
                        VipTipDialog().show(fragmentActivity.supportFragmentManager, VipTipDialog::class.java.name)
                    } else {
                        // Non-VIP users go to subscription with the source "icon" and request code
                        // 12.
                        ServiceDispatcher.startSubscriptionForResultWithDefault(fragmentActivity, "icon", null, 12)
                        // The tracker is created lazily and only when tracking is enabled
                        var tracker: ClickTracker? = null
                        if (ClickTracker.enabled) {
                            if (ClickTracker.instance == null) {
                                ClickTracker.instance = ClickTracker()
                            }
                            tracker = ClickTracker.instance
                        }
                        // With tracking disabled, tracker stays null and nothing is tracked;
                        // otherwise the single shared instance records new_main_sub.
                        tracker?.track("new_main_sub")
                    }
                }
            }

            1 -> {
                if (context != null) {
                    logClick("cl_terms")
                    val privacyUrl = MediaUtil.getUserAgreementUrl()
                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(privacyUrl)
                        // When no app can handle the VIEW intent, a no_browser toast is shown
                        // instead of starting it.
                        if (intent.resolveActivity(context.packageManager) != null) {
                            context.startActivity(intent)
                        } else {
                            ToastUtils.show(context, R.string.no_browser, 0)
                        }
                    } catch (exception: Exception) {
                    }
                }
            }

            2 -> {
                if (context != null) {
                    logClick("cl_privacy")
                    val privacyUrl = MediaUtil.getPrivacyPolicyUrl()

                    try {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(privacyUrl)
                        if (intent.resolveActivity(context.packageManager) != null) {
                            // Same check as the terms branch, with the privacy policy URL.
                            context.startActivity(intent)
                        } else {
                            ToastUtils.show(context, R.string.no_browser, 0)
                        }
                    } catch (exception: Exception) {
                    }
                }
            }

            else -> {
                // This branch checks context for null, like the link branches, and then casts it
                // to Activity.
                if (context != null && ClickThrottle.canTrigger()) {
                    logOperation("music", action = "replace")
                    // The shared streaming context is stopped before the music screen opens, so it
                    // is not left running behind it.
                    NvsStreamingContext.getInstance().stop()
                    MusicActivity.startForResult(context as Activity, 0)
                }
            }
        }
    }
}
